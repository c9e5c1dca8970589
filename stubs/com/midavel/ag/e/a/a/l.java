// Engine stand-in (stubs/): the move to action; j makes it move by.
package com.midavel.ag.e.a.a;

public class l extends Timed {
	private final float toX, toY;
	private final boolean by;
	private float startX, startY, endX, endY;

	l(float x, float y, float seconds, boolean by) {
		super(seconds);
		toX = x;
		toY = y;
		this.by = by;
	}

	public static l a(float x, float y, float seconds) {
		return new l(x, y, seconds, false);
	}

	@Override
	void begin() {
		startX = actor.d;
		startY = actor.e;
		endX = by ? startX + toX : toX;
		endY = by ? startY + toY : toY;
	}

	@Override
	void update(float part) {
		actor.d = startX + (endX - startX) * part;
		actor.e = startY + (endY - startY) * part;
	}
}
