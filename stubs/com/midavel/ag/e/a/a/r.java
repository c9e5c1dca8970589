// Engine stand-in (stubs/): the rotate to action; p makes it rotate by.
package com.midavel.ag.e.a.a;

public class r extends Timed {
	private final float to;
	private final boolean by;
	private float start, end;

	r(float degrees, float seconds, boolean by) {
		super(seconds);
		to = degrees;
		this.by = by;
	}

	public static r a(float degrees, float seconds) {
		return new r(degrees, seconds, false);
	}

	@Override
	void begin() {
		start = actor.l_2;
		end = by ? start + to : to;
	}

	@Override
	void update(float part) {
		actor.l_2 = start + (end - start) * part;
	}
}
