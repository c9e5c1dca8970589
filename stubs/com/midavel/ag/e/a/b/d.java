// Engine stand-in (stubs/): an image, an actor that draws one region with its origin, scale, rotation
// and colour.
package com.midavel.ag.e.a.b;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.graphics.g2d.p;
import com.midavel.ag.graphics.g2d.u;

public class d extends b_2 {
	private final u region;

	public d(String name, u region) {
		super(name);
		this.region = region;
		f_2 = region.i();
		g = region.j();
	}

	@Override
	protected void a(p batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		batch.draw(region, d, e, h_2, i, f_2, g, j_2, k_2, l_2);
	}

	@Override
	protected boolean a(float x, float y, int pointer) {
		return x >= 0 && x < f_2 && y >= 0 && y < g;
	}
}
