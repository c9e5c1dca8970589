/*
 * A jumping enemy built on Zombie. obtain takes an instance from a shared pool, runs init with x
 * and 0.59999996, and restarts its leap clock. recycle gives the instance back to the pool.
 * createParts builds three sprite parts and sets f_2 and g, which createBody reads to centre a
 * physics body made of two polygon fixtures. Each updateMovement call pushes the body sideways,
 * and every time jumpTimer passes 2 it adds an upward push, starts both leg sequences and plays
 * the jump sound.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.e.a.a.b;
import com.midavel.ag.e.a.a.r;
import com.midavel.ag.e.a.a.v;
import com.midavel.ag.math.g;
import com.midavel.ag.physics.box2d.PolygonShape;
import com.midavel.ag.physics.box2d.World;
import com.midavel.ag.utils.Pool;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.SoundManager;

import java.util.ArrayList;
import java.util.List;

public final class JumpZombie extends Zombie
{
	/**
	 * Shared with JumpZombieFactory, which uses it as the id suffix and then increments it, so ids
	 * run zombie.jump.0, zombie.jump.1 and so on.
	 */
	static int instanceCount;
	private static final Pool pool = new JumpZombieFactory();
	
	public static JumpZombie obtain(GameScene game, float x) {
		JumpZombie zombie = (JumpZombie)pool.obtain();
		// When the pool yields null, no setup runs and the caller receives null.
		if(zombie != null) {
			zombie.init(game, x, 0.59999996f);
			// A pooled zombie keeps its leap clock, so it restarts here.
			zombie.jumpTimer = 0;
		}
		return zombie;
	}
	
	public JumpZombie(String id) {
		super(id);
	}
	
	@Override
	protected final void recycle() {
		pool.free(this);
	}
	
	@Override
	protected final int getMaxHealth() {
		// Returns 5, one more than LadyZombie and SillyZombie.
		return 5;
	}
	
	/**
	 * Passed to PolygonShape as written; unlike LadyZombie and SillyZombie, no static block calls
	 * a() on these vertices.
	 */
	private static final g[] bodyVertices = {
		new g(-0.93f,2.3999999f),
		new g(-1.53f,0.9f),
		new g(0.06f,0.32999998f),
		new g(0.75f,2.07f),
		new g(0.089999996f,2.52f)
	};
	
	private static final g[] footVertices = {
		new g(0.17999999f,0.32999998f),
		new g(0.17999999f,-2.79f),
		new g(1.3199999f,-2.79f),
		new g(0.9f,0.93f)
	};

	@Override
	protected final void createBody(World world) {
		// Centre of the rectangle at d, e with size f_2 by g; with 3.72 and 5.73 from createParts,
		// this is d + 1.86, e + 2.865.
		bodyDef.b_3.a(d + f_2 * 0.5f, e + g * 0.5f);
		physicsBody = world.a(bodyDef);
		
		// One fixtureDef serves both shapes: each shape is attached, and box.a() is called on it
		// before the next shape replaces it.
		PolygonShape box = new PolygonShape();
		box.a(bodyVertices);
		fixtureDef.a = box;
		physicsBody.a(fixtureDef);
		box.a();
		
		box = new PolygonShape();
		box.a(footVertices);
		fixtureDef.a = box;
		physicsBody.a(fixtureDef);
		box.a();
	}
	
	ZombiePart body;
	ZombiePart leftLeg;
	ZombiePart rightLeg;
	
	@Override
	protected final List<ZombiePartBinding> createParts() {
		List<ZombiePartBinding> list = new ArrayList<ZombiePartBinding>();
		rightLeg = new ZombiePart("JumpZombie.leg.right",
				Assets.jump_zombie_foot_right,0.78f,0.51f);
		list.add(new ZombiePartBinding(this, rightLeg,50,0));
		leftLeg = new ZombiePart("JumpZombie.leg.left",
				Assets.jump_zombie_foot_left,0.21f,0.51f);
		list.add(new ZombiePartBinding(this, leftLeg,93,0));
		body = new ZombiePart("JumpZombie.body",Assets.jump_zombie_body);
		list.add(new ZombiePartBinding(this, body,0,8));
		
		f_2 = 3.72f;
		g = 5.73f;
		return list;
	}
	
	@Override
	protected final void resetPose() {
		rightLeg.b();
		leftLeg.b();
		// Only the legs are reset, because the leap sequences are given only to the legs.
		rightLeg.l_2 = 0;
		leftLeg.l_2 = 0;
	}

	float jumpTimer;
	@Override
	protected final void updateMovement(float delta) {
		g pos = physicsBody.e().b.b(physicsBody.a());

		// The push is -20 on x while stunTimer is 0 or less and 20 * stunTimer while it is
		// positive, so a stunTimer of 0.5 gives +10, the other way.
		if(stunTimer <= 0) {
			physicsBody.a(tmpVec.a(-20,0), pos);
		}
		else {
			physicsBody.a(tmpVec.a(20 * stunTimer,0), pos);
		}
		physicsBody.a(2.0f);
		
		jumpTimer += delta;
		// At a delta of 1/60, jumpTimer reaches 2 after 120 frames, so the leap fires on about the
		// 121st frame, because the test is strict.
		if(jumpTimer > 2.f) {
			pos = physicsBody.e().b.b(physicsBody.a());
			physicsBody.b(tmpVec.a(0,150), pos);
			// The two legs get the same sequence except for the sign of 90.
			leftLeg.a(v.a(r.a(-90, 0.3f),b.a(r.a(0,0.3f), 0.4f)));
			rightLeg.a(v.a(r.a(90, 0.3f),b.a(r.a(0,0.3f), 0.4f)));
			SoundManager.playSound(SoundManager.zombieJump);
			jumpTimer = 0;
		}
		
		if(physicsBody.b() != 0) {
			physicsBody.a(physicsBody.a());
		}
	}
}
