// Engine stand-in (stubs/): a sprite batch that draws regions on the running activity's Canvas.
package com.midavel.ag.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.midavel.ag.BaseActivity;

import java.util.ArrayDeque;

public class p {
	private static final PorterDuffXfermode ADD = new PorterDuffXfermode(PorterDuff.Mode.ADD);

	private final Matrix projection = new Matrix();
	/** Where the groups being drawn stand, in world units. */
	private final Matrix transform = new Matrix();
	private final ArrayDeque<Matrix> saved = new ArrayDeque<>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect source = new Rect();
	private final RectF target = new RectF();
	private Canvas canvas;
	private float alpha = 1;
	/** The colour the paint's filter multiplies by; white draws regions as they are. */
	private int tint = Color.WHITE;
	private boolean blending = true;

	public void a() {
		canvas = BaseActivity.canvas;
	}

	public void b() {
		canvas = null;
	}

	public void c() {
		blending = false;
		paint.setAlpha(255);
	}

	public void d() {
		blending = true;
		paint.setAlpha((int) (255 * alpha));
	}

	public void a(Matrix projection) {
		this.projection.set(projection);
	}

	public void a(float packed) {
		int bits = Float.floatToRawIntBits(packed);
		a((bits & 0xff) / 255f, (bits >>> 8 & 0xff) / 255f, (bits >>> 16 & 0xff) / 255f, (bits >>> 24 & 0xff) / 254f);
	}

	public void a(float r, float g, float b, float a) {
		alpha = Math.min(1, Math.max(0, a));
		int colour = Color.rgb((int) (255 * r), (int) (255 * g), (int) (255 * b));
		if (colour != tint) {
			tint = colour;
			paint.setColorFilter(new PorterDuffColorFilter(colour, PorterDuff.Mode.MULTIPLY));
		}
		paint.setAlpha(blending ? (int) (255 * alpha) : 255);
	}

	/** 770,1 adds what is drawn to what is there; 770,771 blends it over by its alpha. */
	public void a(int source, int destination) {
		paint.setXfermode(destination == 1 ? ADD : null);
	}

	public void a(u region, float x, float y, float width, float height) {
		draw(region, x, y, 0, 0, width, height, 1, 1, 0);
	}

	/** Draws a region at x, y, scaled and rotated (degrees, counter-clockwise) about its origin. */
	public void draw(u region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float degrees) {
		if (canvas == null) {
			return;
		}
		canvas.save();
		canvas.concat(projection);
		canvas.concat(transform);
		canvas.translate(x + originX, y + originY);
		canvas.rotate(degrees);
		canvas.scale(scaleX, scaleY);
		canvas.translate(-originX, height - originY);
		// Images are stored y down; the world is y up.
		canvas.scale(1, -1);
		int w = region.texture.getWidth(), h = region.texture.getHeight();
		source.set(Math.round(region.e() * w), Math.round(region.f() * h), Math.round(region.g() * w), Math.round(region.h() * h));
		target.set(0, 0, width, height);
		canvas.drawBitmap(region.texture, source, target, paint);
		canvas.restore();
	}

	/** Moves what is drawn next into a group's coordinates, until pop(). */
	public void push(float x, float y, float originX, float originY, float scaleX, float scaleY, float degrees) {
		saved.push(new Matrix(transform));
		transform.preTranslate(x + originX, y + originY);
		transform.preRotate(degrees);
		transform.preScale(scaleX, scaleY);
		transform.preTranslate(-originX, -originY);
	}

	public void pop() {
		transform.set(saved.pop());
	}
}
