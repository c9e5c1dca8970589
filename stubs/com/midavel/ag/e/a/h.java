// Engine stand-in (stubs/): a stage, the root of a scene, drawn through its camera with its own batch;
// it takes touches in view pixels (y down) and hands them to its actors in world units.
package com.midavel.ag.e.a;

import com.midavel.ag.graphics.g2d.p;
import com.midavel.ag.graphics.j;
import com.midavel.ag.k;

public class h {
	private final e root = new e("stage");
	private final p batch = new p();
	private j camera;

	public h(float width, float height) {
		camera = new j(width, height);
	}

	public void a(b_2 actor) {
		root.a(actor);
	}

	public void a(j camera) {
		this.camera = camera;
	}

	public void a(float delta) {
		root.a(delta);
	}

	public void a() {
		camera.a();
		batch.a(camera.f);
		batch.a();
		root.a(batch, 1);
		batch.b();
	}

	private float worldX(int x) {
		return camera.a.a + ((float) x / k.b.c() - 0.5f) * camera.j;
	}

	private float worldY(int y) {
		return camera.a.b + (0.5f - (float) y / k.b.d()) * camera.k_2;
	}

	public boolean a(int x, int y, int pointer, int button) {
		return root.a(worldX(x), worldY(y), pointer);
	}

	public boolean b(int x, int y, int pointer, int button) {
		return root.b(worldX(x), worldY(y), pointer);
	}

	public boolean a(int x, int y, int pointer) {
		return root.c(worldX(x), worldY(y), pointer);
	}
}
