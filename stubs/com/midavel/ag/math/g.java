// Engine stand-in (stubs/): 2-D vector.
package com.midavel.ag.math;

public class g {
	public float a, b;

	public g() {
	}

	public g(float x, float y) {
		a = x;
		b = y;
	}

	public g a(float x, float y) {
		a = x;
		b = y;
		return this;
	}

	public g a(g v) {
		return a(v.a, v.b);
	}

	public g b(g v) {
		return a(a + v.a, b + v.b);
	}

	// Pixels to world units.
	public g a() {
		return a(a * 0.03f, b * 0.03f);
	}
}
