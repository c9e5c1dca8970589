/*
 * Screen transition that renders one of two scenes and then draws a region over it, tinted with an
 * alpha that rises or falls by 4 per second, so a full fade takes 0.25 s. Drawing uses its own 2
 * by 2 camera positioned at (1, 1). b() sets alpha to its start value and clears done, and a()
 * reports whether alpha has reached its end.
 */
package com.midavel.zombie;

public final class FadeTransition implements com.midavel.ag.w {
	public final boolean fadeIn;
	private com.midavel.ag.graphics.g2d.u region;
	private com.midavel.ag.graphics.g2d.p batch;
	private com.midavel.ag.graphics.j camera;
	private float alpha = 0;
	private float speed;
	private boolean done = false;
	
	public FadeTransition(com.midavel.ag.graphics.g2d.u region, boolean fadeIn) {
		this.fadeIn = fadeIn;
		speed = 4f;
		this.region = region;
		camera = new com.midavel.ag.graphics.j(2.0f, 2.0f);
		camera.a.a(1.0f, 1.0f, 0f);
		camera.a();
		batch = new com.midavel.ag.graphics.g2d.p();
		batch.a(camera.f);
	}
	
	@Override
	public final void a(float deltaTime, com.midavel.ag.v first, com.midavel.ag.v second) {
		// Alpha clamps to exactly 1 or 0 on the frame it overshoots; after that the scene and
		// overlay are still drawn each call at the final alpha.
		if (!done) {
			if (fadeIn) {
				alpha += speed * deltaTime;
				if (alpha >= 1) {
					alpha = 1;
					done = true;
				}
			} else {
				alpha -= speed * deltaTime;
				if (alpha <= 0) {
					alpha = 0;
					done = true;
				}
			}
		}
		if (fadeIn) {
			first.a(deltaTime);
		} else {
			second.a(deltaTime);
		}
		batch.d();
		batch.a();
		batch.a(0.0f, 0.0f, 0.0f, alpha);
		batch.a(region, 0.0f, 0.0f, camera.j, camera.k_2);
		batch.b();
	}

	@Override
	public final boolean a() {
		return done;
	}

	@Override
	public final void b() {
		alpha = fadeIn ? 0 : 1;
		done = false;
	}
}
