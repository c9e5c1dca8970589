// Engine stand-in (stubs/): the default transition, a fade to a colour over the old screen, then from
// it over the new one.
package com.midavel.ag;

import com.midavel.ag.graphics.b;
import com.midavel.ag.graphics.g2d.p;
import com.midavel.ag.graphics.j;

public class t implements w {
	private final float seconds;
	private final com.midavel.ag.graphics.g2d.u region;
	private final b colour;
	private final j camera = new j(1, 1);
	private final p batch = new p();
	private float time;

	public t(com.midavel.ag.graphics.g2d.u region) {
		this(0.6f, region, b.b);
	}

	public t(float seconds, com.midavel.ag.graphics.g2d.u region, b colour) {
		this.seconds = seconds;
		this.region = region;
		this.colour = colour;
	}

	@Override
	public void a(float delta, v first, v second) {
		time += delta;
		float half = seconds / 2, alpha;
		if (time < half) {
			first.a(delta);
			alpha = time / half;
		} else {
			second.a(delta);
			alpha = Math.max(0, 2 - time / half);
		}
		camera.a();
		batch.a(camera.f);
		batch.a();
		batch.a(colour.f, colour.g, colour.h, alpha);
		batch.a(region, 0, 0, 1, 1);
		batch.b();
	}

	@Override
	public boolean a() {
		return time >= seconds;
	}

	@Override
	public void b() {
		time = 0;
	}
}
