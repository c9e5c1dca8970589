/*
 * Defines a three-health zombie that walks toward negative x, stops near a target and throws its
 * shoe as a separate physics body. spawn picks targetX and stores startX. updateMovement then
 * steps through walking, thrown and cooldown in order: walk, stop and wait 1.5 s, throw, wait 1 s,
 * walk again. The shoe keeps a fixed offset from the zombie until a ball body exists, then follows
 * that body. reset destroys the ball body.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.physics.box2d.Body;
import com.midavel.ag.physics.box2d.PolygonShape;
import com.midavel.ag.physics.box2d.World;
import com.midavel.ag.physics.box2d.a;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.SoundManager;

import java.util.ArrayList;
import java.util.List;

public final class ThrowZombie extends Zombie {
	private static final com.midavel.ag.utils.h pool = new ThrowZombiePool();
	
	static int spawnCount;
	
	/**
	 * Given in unscaled numbers and passed through a() once in the static block, as are legPoints
	 * and ballPoints.
	 */
	private static final com.midavel.ag.math.g[] bodyPoints =
			{new com.midavel.ag.math.g(-31.0F, 80.0F), 
		     new com.midavel.ag.math.g(-51.0F, 30.0F),
		     new com.midavel.ag.math.g(2.0F, 11.0F),
		     new com.midavel.ag.math.g(25.0F, 69.0F),
		     new com.midavel.ag.math.g(3.0F, 84.0F)};
	
	private static final com.midavel.ag.math.g[] legPoints =
			{new com.midavel.ag.math.g(6.0F, 11.0F), 
		     new com.midavel.ag.math.g(6.0F, -87.0F),
		     new com.midavel.ag.math.g(44.0F, -87.0F),
		     new com.midavel.ag.math.g(30.0F, 31.0F)};
	
	/**
	 * Body and fixture definitions for the thrown shoe; they are built once in the static block
	 * and shared by every ThrowZombie.
	 */
	private static a throwBodyDef;
	
	private static com.midavel.ag.physics.box2d.f throwFixtureDef;
	
	private static final com.midavel.ag.math.g[] ballPoints =
		{new com.midavel.ag.math.g(-7.5F, 21.5F), 
		new com.midavel.ag.math.g(-23.0F, -21.0F),
		new com.midavel.ag.math.g(-11.5F, -25.5F),
		new com.midavel.ag.math.g(22.5F, 11.5F),
	    new com.midavel.ag.math.g(19.5F, 24.5F)};
	
	
	static {
		for(int i = 0; i < bodyPoints.length; ++i) {
			bodyPoints[i].a();
		}
		
		for(int i = 0; i < legPoints.length; ++i) {
			legPoints[i].a();
		}
		
		throwBodyDef = new a();
		throwFixtureDef = new com.midavel.ag.physics.box2d.f();
		for(int i = 0; i < ballPoints.length; ++i) {
			ballPoints[i].a();
		}
		
		throwFixtureDef.d = 0.1F;
		// Uses the same -1 for f.c as Zombie's shared fixtureDef.
		throwFixtureDef.f.c = -1;
		throwFixtureDef.b = 0.4F;
		throwBodyDef.a = com.midavel.ag.physics.box2d.b.DynamicBody;
	}
	
	/**
	 * Returns null when the pool gives none. targetX comes from com.midavel.ag.math.b.b with
	 * bounds 2 and 1.2 times f_2 short of the given target: with f_2 3.45 and targetX 10, the
	 * bounds are 3.1 and 5.86. startX is kept for the throw.
	 */
	public static ThrowZombie spawn(GameScene sce, float x, float targetX, float startX) {
		ThrowZombie zombie = (ThrowZombie) pool.c();
		if(zombie != null) {
			zombie.init(sce, x, 0.59999996F);
			zombie.targetX = com.midavel.ag.math.b.b(targetX - 2.0F * zombie.f_2, targetX - zombie.f_2 * 1.2F);
			zombie.startX = startX;
			// Pooled instances keep their old state, so thrown and the walk cycle are reset on
			// every spawn.
			zombie.thrown = false;
			zombie.resetWalk();
		}
		return zombie;
	}
	
	private ZombiePart body;
	private ZombiePart leftLeg;
	private ZombiePart rightLeg;
	private ZombiePart throwArm;
	private ZombieShoe shoe;
	private boolean thrown;
	
	/**
	 * True while walking; cleared when the zombie stops to throw and set again by resetWalk.
	 */
	private boolean walking;
	
	/**
	 * Seconds walked since the last resetWalk; the zombie only stops after 2.2 s.
	 */
	private float throwTimer;
	
	/**
	 * The zombie stops once its d is at or below this value.
	 */
	private float targetX;
	
	/**
	 * Reference x for the throw: the launch vector's y grows with the distance from here to the
	 * shoe.
	 */
	private float startX;
	
	/**
	 * Body of the thrown shoe, null until the first throw. While it is set, updateShoe makes the
	 * shoe follow it; reset destroys it and clears the field.
	 */
	private Body ball;
	
	/**
	 * Four 0.55 s steps, 2.2 s per pass, the same span throwTimer must reach before a stop. The
	 * last step ends at 30, the value createParts and resetPose give this leg.
	 */
	private final com.midavel.ag.e.a.a_2 rightLegAnim = com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(
			com.midavel.ag.e.a.a.r.a(45.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(30.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(10.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(30.0F, 0.5F + 0.05F)));
	
	private final com.midavel.ag.e.a.a_2 leftLegAnim = com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(
			com.midavel.ag.e.a.a.r.a(-25.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(0.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(15.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(0.0F, 0.5F + 0.05F)));
	
	private final com.midavel.ag.e.a.a_2 bodyAnim = com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(
			com.midavel.ag.e.a.a.r.a(-5.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(0.0F, 0.5F + 0.05F)));
	
	/**
	 * Two 0.55 s steps of p actions, run on throwArm when walking resumes after a throw.
	 */
	private final com.midavel.ag.e.a.a_2 recoverAction = com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(
			com.midavel.ag.e.a.a.p.a(-5.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.p.a(5.0F, 0.5F + 0.05F)));
	
	/**
	 * Counts down while stopped: 1.5 s before the throw, then 1 s before walking resumes.
	 */
	private float cooldown;
	
	ThrowZombie(String name) {
		super(name);
	}

	@Override
	protected final List<ZombiePartBinding> createParts() {
		List<ZombiePartBinding> parts = new ArrayList<ZombiePartBinding>();
		// Legs, body and arm are bound, so updateParts moves them. The shoe is not bound:
		// updateShoe places it and the draw method draws it after the parts.
		rightLeg = new ZombiePart("ThrowZombie.leg.right", Assets.throw_zombie_leg_right, 55.0F * 0.03F,  68.0F * 0.03F);
		rightLeg.l_2 = 30.0F;
		parts.add(new ZombiePartBinding(this, rightLeg, 32.0F, 15.0F));
		leftLeg = new ZombiePart("ThrowZombie.leg.left", Assets.throw_zombie_leg_left, 28.0F * 0.03F, 77.0F * 0.03F);
		parts.add(new ZombiePartBinding(this, leftLeg, 64.0F, 0.0F));
		body = new ZombiePart("ThrowZombie.body", Assets.throw_zombie_body, 87.0F * 0.03F, 38.0F * 0.03F);
		parts.add(new ZombiePartBinding(this, body, 0.0F, 46.0F));
		throwArm = new ZombiePart("ThrowZombie.arm", Assets.throw_zombie_arm,  9.0F * 0.03F, 6.0F * 0.03F);
		parts.add(new ZombiePartBinding(this, throwArm, 77.0F, 113.0F));
		shoe = new ZombieShoe(this, "ThrowZombie.shoe", Assets.throw_zombie_shoe);
		// f_2 is 3.45 and g is 5.73; Zombie's constructor halves them into h_2 1.725 and i 2.865.
		f_2 = 115.0F * 0.03F;
		g = 191.0F * 0.03F;
		return parts;
	}
	
	/**
	 * Restarts the three walk actions and clears throwTimer, so a resumed walk waits another 2.2
	 * s; it leaves thrown and throwArm untouched.
	 */
	private void resetWalk() {
		rightLeg.a(rightLegAnim);
		leftLeg.a(leftLegAnim);
		body.a(bodyAnim);
		walking = true;
		throwTimer = 0.0F;
	}

	@Override
	protected final void recycle() {
		pool.a(this);
	}

	@Override
	protected final int getMaxHealth() {
		return 3;
	}

	@Override
	protected final void createBody(World world) {
		// Two polygon fixtures on one body placed at the zombie's centre; the shared fixtureDef's
		// shape is swapped before each one is added.
		bodyDef.b_3.a(d + f_2 * 0.5F, e + g * 0.5F);
		physicsBody = world.a(bodyDef);
		PolygonShape shape = new PolygonShape();
		shape.a(bodyPoints);
		fixtureDef.a = shape;
		physicsBody.a(fixtureDef);
		shape.a();
		
		shape = new PolygonShape();
		shape.a(legPoints);
		fixtureDef.a = shape;
		physicsBody.a(fixtureDef);
		shape.a();
	}

	@Override
	protected final void init(GameScene sce, float x, float y) {
		super.init(sce, x, y);
		// When ball is null, as for a new instance or one passed through reset, this pins the shoe
		// to its hand offset before the first draw; visible is then cleared.
		updateShoe();
		shoe.visible = false;
	}

	/**
	 * With a ball, centres the shoe on the ball's position by subtracting the shoe's h_2 and i,
	 * and multiplies ball.b() by 57.295776 (degrees per radian). Without one, it pins the shoe at
	 * 1.74 and 5.04 (58 and 168 × 0.03) from d and e.
	 */
	private void updateShoe() {
		if(ball != null) {
			com.midavel.ag.math.g ballPos = ball.a();
			shoe.d = ballPos.a - shoe.h_2;
			shoe.e = ballPos.b - shoe.i;
			shoe.l_2 = 57.295776F * ball.b();
		} else {
			shoe.d = d + 58.0F * 0.03F;
			shoe.e = e + 168.0F * 0.03F;
		}
	}

	@Override
	protected final void updateMovement(float delta) {
		// The shoe is updated and placed first, so the throw below reads this update's shoe
		// position.
		shoe.updatePart(delta);
		updateShoe();
		if(walking) {
			throwTimer += delta;
			// Stops only after 2.2 s (0.55 × 4) of walking, only before any throw, and only once d
			// has fallen to targetX while moving toward negative x.
			if(throwTimer >= 0.55F * 4 && !thrown
					&& d <= targetX) {
				body.b();
				leftLeg.b();
				rightLeg.b();
				walking = false;
				// Passes a zero vector to the body and starts the 1.5 s wait before the throw.
				physicsBody.b(tmpVec.a(0.0F, 0.0F));
				cooldown = 0.5F + 1.0F;
			}
			
			// walking is checked again because the block above may have just cleared it. That way no
			// push is applied on the stopping update.
			if(walking) {
				com.midavel.ag.math.g linearVelocity = physicsBody.e().b.b(physicsBody.a());
				if(stunTimer <= 0.0F) {
					// Push of -20 along x; while stunned it flips to +20 × stunTimer, e.g. +10 at
					// 0.5.
					physicsBody.a(tmpVec.a(-20.0F, 0.0F), linearVelocity);
				} else {
					physicsBody.a(tmpVec.a(20.0F * stunTimer, 0.0F), linearVelocity);
				}
				physicsBody.a(2.0F);
			}
		} else {
			cooldown -= delta;
			if(cooldown <= 0.0F) {
				// resetWalk restores walking, but thrown stays true, so the stop at the top never
				// fires again and each spawn throws at most once.
				if(thrown) {
					resetWalk();
					throwArm.a(recoverAction);
				} else {
					// If the zombie or the hero is already dead, nothing is thrown, yet thrown is
					// still set below, so the zombie simply resumes walking 1 s later.
					if(!dead && !scene.hero.isDead()) {
						throwArm.a(com.midavel.ag.e.a.a.p.a(160.0F, 0.5F));
						// tmpVec first holds the shoe's centre to place the ball body, then is
						// overwritten as the launch vector.
						tmpVec.a(shoe.d + shoe.f_2 * 0.5F, shoe.e + shoe.g * 0.5F);
						// the thrown shoe's body is created once and reused
						if(ball == null) {
							throwBodyDef.b_3.a(tmpVec);
							ball = scene.world.a(throwBodyDef);
							PolygonShape shape = new PolygonShape();
							shape.a(ballPoints);
							throwFixtureDef.a = shape;
							ball.a(throwFixtureDef);
							shape.a();
						} else {
							ball.a(tmpVec);
						}
						
						// Equals 0.75 × (shoe.d - startX), since 0.5 × 18 / 12 = 0.75. With shoe.d
						// 20 and startX 4, the y component is 12 against an x of -12.
						float ballLaunchSpeed = (shoe.d - startX) / 12.0F * 0.5F * 18.0F;
						ball.b(tmpVec.a(-12.0F, ballLaunchSpeed));
						ball.d();
						ball.a(shoe);
						SoundManager.playSound(SoundManager.throwSound);
					}
					// This 1 s wait runs before resetWalk resumes the walk.
					cooldown = 1.0F;
					thrown = true;
				}
			}
		}
		if(physicsBody.b() != 0.0F) {
			physicsBody.a(physicsBody.a());
		}
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		// The shoe is drawn after all the zombie's parts.
		super.a(batch, parentAlpha);
		shoe.drawPart(batch, parentAlpha);
	}
	
	/**
	 * After the base reset, destroys the ball body through the world and clears it, so the next
	 * throw creates a new one.
	 */
	@Override
	public final void reset() {
		super.reset();
		if(ball != null) {
			scene.world.a(ball);
			ball = null;
		}
	}

	/**
	 * Returns each part to the rotation that createParts or the last step of its sequence gives
	 * it, and sets the arm and shoe to 0.
	 */
	@Override
	protected final void resetPose() {
		rightLeg.b();
		leftLeg.b();
		body.b();
		throwArm.b();
		leftLeg.l_2 = 0.0F;
		rightLeg.l_2 = 30.0F;
		body.l_2 = 0.0F;
		throwArm.l_2 = 0.0F;
		shoe.l_2 = 0.0F;
	}
}
