// Engine stand-in (stubs/): an orthographic camera over the whole view, y up.
package com.midavel.ag.graphics;

import android.graphics.Matrix;

import com.midavel.ag.k;

public class j {
	/** Position: the world point at the centre of the view. */
	public final com.midavel.ag.math.h a = new com.midavel.ag.math.h();
	public float j, k_2;
	/** World units to view pixels (y down), made by a(). */
	public final Matrix f = new Matrix();

	public j(float width, float height) {
		j = width;
		k_2 = height;
		a.a(width / 2, height / 2, 0);
	}

	public void a() {
		f.setTranslate(j / 2 - a.a, -k_2 / 2 - a.b);
		f.postScale(k.b.c() / j, -k.b.d() / k_2);
	}
}
