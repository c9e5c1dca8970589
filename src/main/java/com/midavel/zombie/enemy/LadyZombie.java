/*
 * An enemy that walks and asks the scene to fire lasers. obtain takes an instance from a pool,
 * runs init and gives its three parts their animations. recycle returns the instance to the pool.
 * createParts builds a body part and two leg parts and sets f_2 and g. createBody uses f_2 and g
 * to centre a physics body with two fixtures and sets a new laser delay. updateMovement pushes the
 * body each frame and, while the zombie is alive, counts that delay down and calls scene.fireLaser
 * when it runs out and the hero is alive.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.e.a.a.h;
import com.midavel.ag.e.a.a.r;
import com.midavel.ag.e.a.a.v;
import com.midavel.ag.e.a.a_2;
import com.midavel.ag.math.b;
import com.midavel.ag.math.g;
import com.midavel.ag.physics.box2d.PolygonShape;
import com.midavel.ag.physics.box2d.World;
import com.midavel.ag.utils.Pool;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;

import java.util.ArrayList;
import java.util.List;

public final class LadyZombie extends Zombie
{
	/**
	 * Shared with LadyZombieFactory, which uses it as the id suffix and then increments it.
	 */
	static int instanceCount;
	private static final Pool pool = new LadyZombieFactory();
	
	public static LadyZombie obtain(GameScene game, float x) {
		LadyZombie zombie = (LadyZombie)pool.obtain();
		if(zombie != null) {
			zombie.init(game, x, 0.59999996f);
			// The animation objects are per-instance fields built once, so a reused zombie gives
			// the same objects to its parts on every obtain.
			zombie.rightLeg.a(zombie.rightLegAnim);
			zombie.leftLeg.a(zombie.leftLegAnim);
			zombie.body.a(zombie.bodyAnim);
		}
		return zombie;
	}
	
	/**
	 * Steps 10, 0, -10, 0 with 0.35 each; the left leg uses -15 and 10 instead, so the legs are
	 * not mirror images.
	 */
	private final a_2 rightLegAnim = h.a(v.a(
			r.a(10, 0.35f),
			r.a(0, 0.35f),
			r.a(-10, 0.35f),
			r.a(0, 0.35f)
	));
	
	private final a_2 leftLegAnim = h.a(v.a(
			r.a(-15, 0.35f),
			r.a(0, 0.35f),
			r.a(10, 0.35f),
			r.a(0, 0.35f)
	));
	
	/**
	 * The body has two steps, -3 and 0, with the same 0.35 as the legs.
	 */
	private final a_2 bodyAnim = h.a(v.a(
			r.a(-3, 0.35f),
			r.a(0, 0.35f)
	));
	
	LadyZombie(String id) {
		super(id);
	}
	
	@Override
	protected final void recycle() {
		pool.free(this);
	}
	
	@Override
	protected final int getMaxHealth() {
		// Returns 4, the same as SillyZombie and one less than JumpZombie.
		return 4;
	}
	
	/**
	 * Written as whole numbers and passed through a() in the static block below before any fixture
	 * is built from them.
	 */
	private static final g[] bodyVertices = {
		new g(-17,77),
		new g(-22,34f),
		new g(12,23),
		new g(32,69),
		new g(13,83)
	};
	
	static {
		// Static initialisers run in textual order at class load, so this loop sees the filled
		// array and calls a() once per vertex for all instances, not once per zombie.
		for(int i = 0; i < bodyVertices.length; i ++)
			bodyVertices[i].a();
	}
	
	private static final g[] legVertices = {
		new g(-4,22),
		new g(-4,-82),
		new g(23,-82),
		new g(23,22)
	};

	static {
		for(int i = 0; i < legVertices.length; i ++)
			legVertices[i].a();
	}
	
	@Override
	protected final void createBody(World world) {
		// With f_2 = 3.57 and g = 5.25 from createParts, the body centre is d + 1.785, e + 2.625.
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
		
		// The laser timer restarts whenever a new physics body is created.
		resetLaserTimer();
	}
	
	private void resetLaserTimer() {
		// Stores b.a(3, 8) as the time left before the next shot.
		laserTimer = b.a(3, 8);
	}
	
	private ZombiePart body;
	private ZombiePart leftLeg;
	private ZombiePart rightLeg;
	
	@Override
	protected final List<ZombiePartBinding> createParts() {
		List<ZombiePartBinding> list = new ArrayList<ZombiePartBinding>();
		// The body part is given an explicit origin of 2.16, 0.93, while the two legs share 0.87,
		// 1.98.
		body = new ZombiePart("LadyZombie.body",Assets.lady_zombie_body,2.1599998f,0.93f);
		list.add(new ZombiePartBinding(this, body,0,53));
		rightLeg = new ZombiePart("LadyZombie.leg.right",
				Assets.lady_zombie_leg_right, 0.87f,1.9799999f);
		list.add(new ZombiePartBinding(this, rightLeg,40,5));
		leftLeg = new ZombiePart("LadyZombie.leg.left",
				Assets.lady_zombie_leg_left, 0.87f,1.9799999f);
		list.add(new ZombiePartBinding(this, leftLeg,51,0));
		
		f_2 = 3.57f;
		g = 5.25f;
		return list;
	}
	
	@Override
	protected final void resetPose() {
		// Unlike JumpZombie, the body is reset here too, because obtain gives it an animation of
		// its own.
		rightLeg.b();
		leftLeg.b();
		body.b();
		rightLeg.l_2 = 0;
		leftLeg.l_2 = 0;
		body.l_2 = 0;
	}

	/**
	 * Written only by resetLaserTimer, which runs when a body is created and after each shot.
	 */
	private float laserTimer;
	@Override
	protected final void updateMovement(float delta) {
		g pos = physicsBody.e().b.b(physicsBody.a());
		
		// The push is -25 on x at rest and 25 * stunTimer while stunned, so a stunTimer of 0.4
		// gives +10.
		if(stunTimer <= 0) {
			physicsBody.a(tmpVec.a(-25,0), pos);
		}
		else {
			physicsBody.a(tmpVec.a(25 * stunTimer,0), pos);
		}
		physicsBody.a(2.0f);
		
		if(physicsBody.b() != 0) {
			physicsBody.a(physicsBody.a());
		}
		
		// Only a live zombie counts down. When the timer runs out and the hero is alive, the timer
		// restarts and a laser fires from d, e + g - 1.44. While the hero is dead, the timer stays
		// at or below 0 and the check repeats every frame.
		if(dead == false) {
			laserTimer -= delta;
			if(laserTimer <= 0) {
				if(scene.hero.isDead() == false) {
					resetLaserTimer();
					scene.fireLaser(d, e + g - 1.4399999f);
				}
			}
		}
	}
}
