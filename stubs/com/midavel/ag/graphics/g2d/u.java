// Engine stand-in (stubs/): a texture region, a part of an image given by texture coordinates.
package com.midavel.ag.graphics.g2d;

import android.graphics.Bitmap;

public class u {
	final Bitmap texture;
	private float u1, v1, u2, v2;
	/** Width and height in pixels. */
	public int g, h;

	public u(Bitmap texture) {
		this.texture = texture;
		c(0, 0, 1, 1);
	}

	public u(u other) {
		texture = other.texture;
		c(other.u1, other.v1, other.u2, other.v2);
	}

	public float e() {
		return u1;
	}

	public float f() {
		return v1;
	}

	public float g() {
		return u2;
	}

	public float h() {
		return v2;
	}

	public int i() {
		return g;
	}

	public int j() {
		return h;
	}

	public void c(float u, float v, float u2, float v2) {
		u1 = u;
		v1 = v;
		this.u2 = u2;
		this.v2 = v2;
		g = Math.round(Math.abs(u2 - u) * texture.getWidth());
		h = Math.round(Math.abs(v2 - v) * texture.getHeight());
	}
}
