/*
 * A walking enemy with an animated body and legs, made and reused through a pool. obtain runs init
 * and gives the three parts their animations. recycle returns the zombie to the pool. createParts
 * builds the parts, starts the right leg's l_2 at 35 and sets f_2 and g. createBody uses f_2 and g
 * to centre a physics body with two fixtures. updateMovement pushes the body sideways each frame
 * with a larger base push than the other two zombies, and it fires nothing.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.e.a.a.h;
import com.midavel.ag.e.a.a.r;
import com.midavel.ag.e.a.a.v;
import com.midavel.ag.e.a.a_2;
import com.midavel.ag.math.g;
import com.midavel.ag.physics.box2d.PolygonShape;
import com.midavel.ag.physics.box2d.World;
import com.midavel.ag.utils.Pool;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;

import java.util.ArrayList;
import java.util.List;

public final class SillyZombie extends Zombie
{
	/**
	 * Shared with SillyZombiePool, which, going by the other factories, numbers the ids from it.
	 */
	static int instanceCount;

	/**
	 * The pool hands back used zombies. resetPose must return every part to its starting state,
	 * including the right leg's 35.
	 */
	private static final Pool pool = new SillyZombiePool();
	
	public static SillyZombie obtain(GameScene game, float x) {
		SillyZombie zombie = (SillyZombie)pool.obtain();
		// When the pool yields null, no setup runs and null is returned.
		if(zombie != null) {
			zombie.init(game, x, 0.59999996f);
			zombie.rightLeg.a(zombie.rightLegAnim);
			zombie.leftLeg.a(zombie.leftLegAnim);
			zombie.body.a(zombie.bodyAnim);
		}
		return zombie;
	}

	/**
	 * Four steps with 0.45 each, where LadyZombie uses 0.35.
	 */
	private final a_2 rightLegAnim = h.a(v.a(
		r.a(50, 0.45f),
		r.a(35, 0.45f),
		r.a(15, 0.45f),
		r.a(35, 0.45f)
	));
	
	/**
	 * The left leg moves through -25, 0, 15, 0, around 0 instead of around 35 like the right leg.
	 */
	private final a_2 leftLegAnim = h.a(v.a(
		r.a(-25, 0.45f),
		r.a(0, 0.45f),
		r.a(15, 0.45f),
		r.a(0, 0.45f)
	));
	
	/**
	 * Two body steps, -5 and 0, with the same 0.45 as the legs.
	 */
	private final a_2 bodyAnim = h.a(v.a(
		r.a(-5, 0.45f),
		r.a(0, 0.45f)
	));
	
	SillyZombie(String id) {
		super(id);
	}

	@Override
	protected final void recycle() {
		pool.free(this);
	}
	
	@Override
	protected final int getMaxHealth() {
		// Returns 4, the same as LadyZombie.
		return 4;
	}

	/**
	 * Written as whole numbers and converted by the a() pass in the static block below.
	 */
	private static final g[] bodyVertices = {
		new g(-31,80),
		new g(-51,30),
		new g(2,11),
		new g(25,69),
		new g(3,84)
	};
	
	static {
		// Runs once at class load, after the array is filled, so each shared vertex gets a() once
		// rather than once per zombie.
		for(int i = 0; i < bodyVertices.length; i ++)
			bodyVertices[i].a();
	}
	
	private static final g[] legVertices = {
		new g(6,11),
		new g(6,-87),
		new g(44,-87),
		new g(30,31)
	};

	static {
		for(int i = 0; i < legVertices.length; i ++)
			legVertices[i].a();
	}
	
	@Override
	protected final void createBody(World world) {
		// With f_2 = 3.3 and g = 5.73 from createParts, the body centre is d + 1.65, e + 2.865.
		bodyDef.b_3.a(d + f_2 * 0.5f, e + g * 0.5f);
		physicsBody = world.a(bodyDef);
		
		PolygonShape box = new PolygonShape();
		box.a(bodyVertices);
		fixtureDef.a = box;
		physicsBody.a(fixtureDef);
		box.a();
		
		box = new PolygonShape();
		box.a(legVertices);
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
		rightLeg = new ZombiePart("SillyZombie.leg.right",
				Assets.silly_zombie_leg_right,1.65f, 2.04f);
		// The right leg starts at 35 and its animation swings between 50 and 15 around that value.
		// resetPose must restore the same 35.
		rightLeg.l_2 = 35;
		// The offsets 32, 15 differ from the left leg's 64, 0, so the legs sit apart on the body.
		list.add(new ZombiePartBinding(this, rightLeg, 32, 15));
		
		leftLeg = new ZombiePart("SillyZombie.leg.left",
				Assets.silly_zombie_leg_left,0.84f, 2.31f);
		list.add(new ZombiePartBinding(this, leftLeg, 64, 0));
		
		body = new ZombiePart("SillyZombie.body",
				Assets.silly_zombie_body,2.61f,1.14f);
		list.add(new ZombiePartBinding(this, body, 0, 46));
		
		// f_2 is narrower here than LadyZombie's 3.57 and JumpZombie's 3.72, and g matches
		// JumpZombie's 5.73.
		f_2 = 3.3f;
		g = 5.73f;
		
		return list;
	}
	
	@Override
	protected final void resetPose() {
		rightLeg.b();
		leftLeg.b();
		body.b();
		// Must equal the 35 in createParts, or a reused zombie starts from a different l_2 than a
		// new one.
		rightLeg.l_2 = 35;
		leftLeg.l_2 = 0;
		body.l_2 = 0;
	}

	@Override
	protected final void updateMovement(float delta) {
		g pos = physicsBody.e().b.b(physicsBody.a());
		
		// The push is -30 on x at rest and 30 * stunTimer while stunned, so a stunTimer of 0.2
		// gives +6.
		if(stunTimer <= 0) {
			physicsBody.a(tmpVec.a(-30,0), pos);
		}
		else {
			physicsBody.a(tmpVec.a(30 * stunTimer,0), pos);
		}
		physicsBody.a(2.0f);
		
		if(physicsBody.b() != 0) {
			physicsBody.a(physicsBody.a());
		}
	}
}
