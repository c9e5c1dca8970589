// Engine stand-in (stubs/): a particle emitter, the part of an effect that makes and moves its particles.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.math.b;

import java.util.ArrayList;

public class e {
	/** A setting that is drawn from a range; c() is its highest. */
	public static final class Range {
		float low, high;

		public float c() {
			return high;
		}

		float random() {
			return b.b(low, high);
		}
	}

	final Range life = new Range(), velocity = new Range(), angle = new Range();
	String image;
	u region;
	float x, y, size = 0.5f, rate = 50, duration = 1000;
	private final ArrayList<float[]> particles = new ArrayList<>();
	private float elapsed, owed;

	public Range c() {
		return life;
	}

	public Range d() {
		return velocity;
	}

	public Range e() {
		return angle;
	}

	void start() {
		particles.clear();
		elapsed = 0;
		owed = 0;
	}

	boolean complete() {
		return elapsed >= duration && particles.isEmpty();
	}

	/** Emits for duration ms, moves each particle at its speed and draws it fading out over its life. */
	void draw(p batch, float delta) {
		elapsed += delta * 1000;
		if (elapsed < duration) {
			for (owed += rate * delta; owed >= 1; owed--) {
				float speed = velocity.random(), degrees = angle.random();
				// x, y, speed x, speed y, age and life (ms)
				particles.add(new float[] {x, y, speed * b.d(degrees), speed * b.c(degrees), 0, life.random()});
			}
		}
		batch.a(770, 1);
		for (int n = particles.size() - 1; n >= 0; n--) {
			float[] particle = particles.get(n);
			particle[4] += delta * 1000;
			if (particle[4] >= particle[5]) {
				particles.remove(n);
				continue;
			}
			particle[0] += particle[2] * delta;
			particle[1] += particle[3] * delta;
			batch.a(1, 1, 1, 1 - particle[4] / particle[5]);
			batch.a(region, particle[0] - size / 2, particle[1] - size / 2, size, size);
		}
		batch.a(770, 771);
		batch.a(1, 1, 1, 1);
	}
}
