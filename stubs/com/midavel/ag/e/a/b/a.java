// Engine stand-in (stubs/): a button, drawn with its up or its down region.
package com.midavel.ag.e.a.b;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.graphics.g2d.p;
import com.midavel.ag.graphics.g2d.u;

public class a extends b_2 {
	public b q;
	private final u up, down;
	private boolean pressed;

	public a(String name, u up, u down) {
		super(name);
		this.up = up;
		this.down = down;
		f_2 = up.i();
		g = up.j();
	}

	private boolean inside(float x, float y) {
		return x >= 0 && x < f_2 && y >= 0 && y < g;
	}

	@Override
	protected void a(p batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		batch.a(pressed ? down : up, d, e, f_2, g);
	}

	@Override
	protected boolean a(float x, float y, int pointer) {
		pressed = inside(x, y);
		return pressed;
	}

	@Override
	protected boolean b(float x, float y, int pointer) {
		boolean clicked = pressed && inside(x, y);
		pressed = false;
		if (clicked && q != null) {
			q.a(this);
		}
		return true;
	}
}
