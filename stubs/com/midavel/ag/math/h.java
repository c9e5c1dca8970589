// Engine stand-in (stubs/): 3-D vector.
package com.midavel.ag.math;

public class h {
	public float a, b, c;

	public h() {
	}

	public h a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}
}
