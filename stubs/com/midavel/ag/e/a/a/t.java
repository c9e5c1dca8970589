// Engine stand-in (stubs/): the scale to action.
package com.midavel.ag.e.a.a;

public class t extends Timed {
	private float startX, startY, endX, endY;

	private t(float seconds) {
		super(seconds);
	}

	public static t a(float sx, float sy, float seconds) {
		t action = new t(seconds);
		action.endX = sx;
		action.endY = sy;
		return action;
	}

	@Override
	void begin() {
		startX = actor.j_2;
		startY = actor.k_2;
	}

	@Override
	void update(float part) {
		actor.j_2 = startX + (endX - startX) * part;
		actor.k_2 = startY + (endY - startY) * part;
	}
}
