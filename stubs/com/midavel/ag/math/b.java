// Engine stand-in (stubs/): maths helpers; every random number comes from c.
package com.midavel.ag.math;

import java.util.Random;

public final class b {
	public static Random c = new Random();

	private b() {
	}

	public static float a(float rad) {
		return (float) Math.sin(rad);
	}

	public static float b(float rad) {
		return (float) Math.cos(rad);
	}

	public static float c(float deg) {
		return (float) Math.sin(Math.toRadians(deg));
	}

	public static float d(float deg) {
		return (float) Math.cos(Math.toRadians(deg));
	}

	public static float a(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	// Random int from lo to hi, both included.
	public static int a(int lo, int hi) {
		return lo + c.nextInt(hi - lo + 1);
	}

	public static float b(float lo, float hi) {
		return lo + c.nextFloat() * (hi - lo);
	}

	public static boolean a() {
		return c.nextBoolean();
	}
}
