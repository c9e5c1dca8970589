package com.midavel.zombie.enemy;

import android.util.FloatMath;

import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;

/**
 * After launch(), velocity.b gains -20 per second on each update. The first update that finds e
 * below explodeHeight sets landed and hides the sprite. The next update calls onBombExploded
 * once, and exploded keeps it from running again.
 */
public final class Bomb extends com.midavel.ag.e.a.b.d {
	private final com.midavel.ag.math.g velocity = new com.midavel.ag.math.g();
	private final GameScene scene;
	private boolean landed;
	private boolean exploded;
	private final float startX;
	private final float startY;
	private final float explodeHeight;

	public Bomb(GameScene scene) {
		super("bomb", Assets.bomb);
		this.scene = scene;
		this.startX = scene.d_3.e;
		this.startY = scene.d_3.f;
		this.explodeHeight = 0.59999996F;
		f_2 *= 0.03F;
		g *= 0.03F;
		h_2 = f_2 * 0.5F;
		i = g * 0.5F;
	}

	@Override
	protected final void a(float delta) {
		super.a(delta);
		velocity.b += -20.0F * delta;
		e += velocity.b * delta;
		d += velocity.a * delta;
		l_2 = com.midavel.ag.math.b.a(-velocity.b, -velocity.a) * 57.295776F;
		if (!landed) {
			if (e < explodeHeight) {
				landed = true;
			}
		} else if (!exploded) {
			exploded = true;
			scene.onBombExploded(this);
			a(true);
		}
	}

	public final void launch(float targetX) {
		d = startX;
		e = startY * 0.5F;
		// horizontal speed needed to reach targetX before dropping to explodeHeight
		float time = FloatMath.sqrt(Math.abs((e - explodeHeight) * -0.1F));
		float x = (targetX - d) / time;
		velocity.a(x, 0.0F);
		landed = false;
		exploded = false;
		a(false);
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		if (!landed) {
			super.a(batch, parentAlpha);
		}
	}
}
