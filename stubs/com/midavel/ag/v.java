// Engine stand-in (stubs/): a screen of the game, with its batch, camera, task timer and background.
package com.midavel.ag;

import com.midavel.ag.graphics.g2d.p;
import com.midavel.ag.graphics.j;

public abstract class v {
	public final f d_3;
	public final p a = new p();
	public final j b_3;
	public final Timer c = new Timer();
	private com.midavel.ag.graphics.g2d.u background;

	public v(f game, byte unused) {
		d_3 = game;
		b_3 = new j(game.e, game.f);
	}

	public void a(h task) {
		c.add(task);
	}

	public void a(com.midavel.ag.graphics.g2d.u background) {
		this.background = background;
	}

	/** Called when a switch to this screen begins. */
	public void a() {
	}

	/** Called when this screen has become the current one. */
	public void c() {
	}

	public void b(float delta) {
	}

	public void e() {
	}

	/** The back key. */
	public void f() {
	}

	/** Touch down, in world units, y up. */
	public boolean a(float x, float y, int pointer, int button) {
		return false;
	}

	/** Touch up. */
	public boolean b(float x, float y, int pointer, int button) {
		return false;
	}

	/** Drag. */
	public boolean a(float x, float y, int pointer) {
		return false;
	}

	/** Puts into out the view pixel (y down) where screen's camera shows world point x, y. */
	public void a(float x, float y, v screen, com.midavel.ag.math.h out) {
		j camera = screen.b_3;
		out.a(((x - camera.a.a) / camera.j + 0.5f) * k.b.c(), (0.5f - (y - camera.a.b) / camera.k_2) * k.b.d(), 0);
	}

	/** Renders a frame: tasks, update, then the background and e() through the camera. */
	public void a(float delta) {
		c.a(delta);
		b(delta);
		b_3.a();
		a.a(b_3.f);
		a.a();
		if (background != null) {
			a.a(background, b_3.a.a - b_3.j / 2, b_3.a.b - b_3.k_2 / 2, b_3.j, b_3.k_2);
		}
		e();
		a.b();
	}
}
