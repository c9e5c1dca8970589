// Engine stand-in (stubs/): a colour, r g b alpha in 0..1.
package com.midavel.ag.graphics;

public class b {
	public static final b b = new b(0, 0, 0);

	public float f, g, h, i = 1;

	public b(float r, float g, float b) {
		f = r;
		this.g = g;
		h = b;
	}

	public void a(b other) {
		f = other.f;
		g = other.g;
		h = other.h;
		i = other.i;
	}

	public void a() {
		f = clamp(f);
		g = clamp(g);
		h = clamp(h);
		i = clamp(i);
	}

	private static float clamp(float value) {
		return Math.max(0, Math.min(1, value));
	}

	/** Packs a colour into one float, as the sprite batch takes it: alpha, blue, green, red bytes. */
	public static float a(float r, float g, float b, float a) {
		int bits = (int) (255 * a) << 24 | (int) (255 * b) << 16 | (int) (255 * g) << 8 | (int) (255 * r);
		return Float.intBitsToFloat(bits & 0xfeffffff);
	}

	public static float b() {
		return a(0, 0, 0, 1);
	}
}
