// Engine stand-in (stubs/): the fade in action, on the actor's alpha; f makes it fade out.
package com.midavel.ag.e.a.a;

public class d extends Timed {
	private final float end;
	private float start;

	d(float end, float seconds) {
		super(seconds);
		this.end = end;
	}

	public static d c(float seconds) {
		return new d(1, seconds);
	}

	@Override
	void begin() {
		start = actor.m.i;
	}

	@Override
	void update(float part) {
		actor.m.i = start + (end - start) * part;
	}
}
