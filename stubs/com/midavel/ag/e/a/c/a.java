// Engine stand-in (stubs/): a decelerating interpolator, fast at first and slowing to the end.
package com.midavel.ag.e.a.c;

public class a {
	private final float factor;

	private a(float factor) {
		this.factor = factor;
	}

	public static a b(float factor) {
		return new a(factor);
	}

	/** Where an action stands at this part of its time, both 0 to 1. */
	public float apply(float part) {
		return 1 - (float) Math.pow(1 - part, 2 * factor);
	}
}
