/*
 * Defines a heavy zombie with eight health that is pushed toward negative x through a two-fixture
 * physics body and swings an arm-and-bar group when its motion nearly stops. spawn takes an
 * instance from the static pool and restarts its walk actions. On each update, Zombie's update
 * calls updateMovement, which moves armGroup and applies the push. On a swing, updateMovement
 * passes strikeAction into the bar's action chain so items get smashed. Because armGroup is not in
 * the parts list, this class positions, updates and draws it itself.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.physics.box2d.PolygonShape;
import com.midavel.ag.physics.box2d.World;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.SoundManager;

import java.util.ArrayList;
import java.util.List;

public final class StrongZombie extends Zombie {
	/**
	 * Shared by every StrongZombie: recycle hands instances back to it, and spawn casts whatever
	 * pool.c() returns.
	 */
	private static final com.midavel.ag.utils.h pool = new StrongZombiePool();
	
	/**
	 * Incremented by StrongZombiePool for each new instance, so generated names stay distinct.
	 */
	static int spawnCount;
	
	/**
	 * Vertices of the first polygon fixture, relative to the body's position; shoePoints below
	 * adds a second fixture to the same body, reaching further down in y.
	 */
	private static final com.midavel.ag.math.g[] bodyPoints =
			{new com.midavel.ag.math.g(-0.405F, 2.745F), 
		     new com.midavel.ag.math.g(-1.035F, 1.515F),
		     new com.midavel.ag.math.g(-0.255F, 0.074999996F),
		     new com.midavel.ag.math.g(1.095F, 0.79499996F),
		     new com.midavel.ag.math.g(1.125F, 2.2949998F)};
	
	private static final com.midavel.ag.math.g[] shoePoints =
			{new com.midavel.ag.math.g(-0.044999998F, -0.044999998F), 
		     new com.midavel.ag.math.g(-0.044999998F, -3.2849998F),
		     new com.midavel.ag.math.g(1.605F, -3.2849998F),
		     new com.midavel.ag.math.g(1.605F, 0.825F)};
	
	/**
	 * Returns null when pool.c() gives null. Otherwise it places the zombie at x with y 0.6,
	 * restarts the three part actions and clears hitTimer, so a reused instance can swing straight
	 * away.
	 */
	public static StrongZombie spawn(GameScene sce, float x) {
		StrongZombie zombie = (StrongZombie) pool.c();
		if(zombie != null) {
			zombie.init(sce, x, 0.59999996F);
			zombie.rightLeg.a(zombie.rightLegAnim);
			zombie.leftLeg.a(zombie.leftLegAnim);
			zombie.body.a(zombie.bodyAnim);
			zombie.hitTimer = 0.0F;
		}
		return zombie;
	}
	
	
	/**
	 * Four steps of 0.55 s (0.5 + 0.05) each, 2.2 s per pass; the last step ends at 10, the same
	 * value resetPose gives this leg.
	 */
	private final com.midavel.ag.e.a.a_2 rightLegAnim = com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(
			com.midavel.ag.e.a.a.r.a(20.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(10.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(-5.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(10.0F, 0.5F + 0.05F)));
	
	/**
	 * Same 0.55 s step length as the right leg; it ends at -5, matching resetPose.
	 */
	private final com.midavel.ag.e.a.a_2 leftLegAnim = com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(
			com.midavel.ag.e.a.a.r.a(-15.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(-5.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(0.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(-5.0F, 0.5F + 0.05F)));
	
	/**
	 * Two 0.55 s steps ending at 0, the body value resetPose uses.
	 */
	private final com.midavel.ag.e.a.a_2 bodyAnim = com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(
			com.midavel.ag.e.a.a.r.a(-5.0F, 0.5F + 0.05F),
			com.midavel.ag.e.a.a.r.a(0.0F, 0.5F + 0.05F)));
	
	ZombiePart body;
	ZombiePart leftLeg;
	ZombiePart rightLeg;
	/**
	 * arm and bar live in armGroup rather than in part bindings, so updateParts never moves them.
	 */
	ZombiePart arm;
	ZombiePart bar;
	ZombieBodyGroup armGroup;
	
	/**
	 * Seconds left before another bar swing may start; each swing sets it to 3.0.
	 */
	float hitTimer;
	
	/**
	 * Created once per instance in the constructor and passed into every bar swing.
	 */
	private com.midavel.ag.e.a.g strikeAction;
	
	public StrongZombie(String name) {
		super(name);
		strikeAction = new StrongZombieAction(this);
	}

	@Override
	protected final void recycle() {
		pool.a(this);
	}

	@Override
	protected final int getMaxHealth() {
		return 8;
	}

	/**
	 * Creates the body at the zombie's centre (d plus half of f_2, e plus half of g), so Zombie.a
	 * can recover d and e by subtracting h_2 and i. The static fixtureDef is shared by all
	 * zombies, so its shape is set just before each fixture is added, and each shape gets a() only
	 * after it has been attached.
	 */
	@Override
	protected final void createBody(World world) {
		bodyDef.b_3.a(d + f_2 * 0.5F, e + g * 0.5F);
		physicsBody = world.a(bodyDef);
		PolygonShape shape = new PolygonShape();
		shape.a(bodyPoints);
		fixtureDef.a = shape;
		physicsBody.a(fixtureDef);
		shape.a();
		
		shape = new PolygonShape();
		shape.a(shoePoints);
		fixtureDef.a = shape;
		physicsBody.a(fixtureDef);
		shape.a();
	}

	/**
	 * Runs from Zombie's field initializer, before this class's own field initializers. Any field
	 * assigned here must therefore have no initializer of its own, or that initializer would
	 * overwrite it.
	 */
	@Override
	protected final List<ZombiePartBinding> createParts() {
		List<ZombiePartBinding> parts = new ArrayList<ZombiePartBinding>();
		// Only the legs and body are bound here; the arm and bar go into armGroup instead.
		rightLeg = new ZombiePart("StrongZombie.leg.right", Assets.strong_zombie_leg_right, 38.0F * 0.03F, 66.0F * 0.03F);
		parts.add(new ZombiePartBinding(this, rightLeg, 69.0F, 2.0F));
		leftLeg = new ZombiePart("StrongZombie.leg.left", Assets.strong_zombie_leg_left, 24.0F * 0.03F, 75.0F * 0.03F);
		parts.add(new ZombiePartBinding(this, leftLeg, 109.0F, 0.0F));
		body = new ZombiePart("StrongZombie.body", Assets.strong_zombie_body);
		parts.add(new ZombiePartBinding(this, body, 44.0F, 27.0F));
		arm = new ZombiePart("StrongZombie.arm", Assets.strong_zombie_arm, 55.0F * 0.03F, 42.0F * 0.03F);
		// Places the arm inside the group: 38 and 8, scaled by 0.03, give 1.14 and 0.24.
		arm.d = 38.0F * 0.03F;
		arm.e = 8.0F * 0.03F;
		bar = new ZombiePart("StrongZombie.bar", Assets.strong_zombie_bar, 32.0F * 0.03F, 29.0F * 0.03F);
		bar.d = 0.0F;
		bar.e = 0.0F;
		armGroup = new ZombieBodyGroup(this, arm, bar);
		// Sets the group's h_2 and i to the arm's offset plus the arm's own h_2 and i; for x that
		// is 1.14 plus arm.h_2.
		armGroup.h_2 = arm.d + arm.h_2;
		armGroup.i = arm.e + arm.i;
		// f_2 becomes 5.31 (59 × 0.03 × 3) and g becomes 6.99; after this returns, Zombie's
		// constructor halves them into h_2 and i.
		f_2 = 59.0F * 0.03F * 3;
		g = 6.99F;
		return parts;
	}

	@Override
	protected final void init(GameScene sce, float x, float y) {
		super.init(sce, x, y);
		// Places armGroup at its offsets from x and y at once, before the first updateGroup call;
		// with offsetY 2.31 the group sits at y + 2.31.
		armGroup.d = armGroup.offsetX + x;
		armGroup.e = armGroup.offsetY + y;
	}

	/**
	 * Called from Zombie.reset. Each animated part gets b(), and its l_2 is set to the value its
	 * walk sequence ends on: 10, -5 and 0.
	 */
	@Override
	protected final void resetPose() {
		rightLeg.b();
		leftLeg.b();
		body.b();
		rightLeg.l_2 = 10.0F;
		leftLeg.l_2 = -5.0F;
		body.l_2 = 0.0F;
	}

	@Override
	protected final void updateMovement(float delta) {
		// Runs first, so the group follows owner.d and owner.e as already set for this update by
		// Zombie.a.
		armGroup.updateGroup(delta);
		
		
		com.midavel.ag.math.g linearVelocity = physicsBody.e().b.b(physicsBody.a());
		
		// Normally pushes with -80 along x. While stunned, the push flips and shrinks with
		// stunTimer: +80 at 1.0, +40 at 0.5.
		if(stunTimer <= 0.0F) {
			physicsBody.a(tmpVec.a(-80.0F, 0.0F), linearVelocity);
		} else {
			physicsBody.a(tmpVec.a(80.0F * stunTimer, 0.0F), linearVelocity);
		}
		
		physicsBody.a(3.0F);
		if(physicsBody.b() != 0.0F) {
			physicsBody.a(physicsBody.a());
		}
		
		if(hitTimer > 0.0F) {
			hitTimer -= delta;
		}
		
		// swing the bar once the zombie has almost stopped moving
		float speed = physicsBody.c().a;
		// Needs a strictly negative value above -0.05, so a value of exactly 0 never starts a
		// swing; hitTimer must also have run out.
		if(speed > -0.05F && speed < 0.0F && hitTimer <= 0.0F) {
			// Both rotations go back to 0 before the new actions start, so every swing begins from
			// the same pose.
			armGroup.l_2 = 0.0F;
			armGroup.a(com.midavel.ag.e.a.a.v.a(com.midavel.ag.e.a.a.r.a(-50.0F, 0.1F), 
					com.midavel.ag.e.a.a.r.a(20.0F, 0.2F), com.midavel.ag.e.a.a.b.a(
					com.midavel.ag.e.a.a.r.a(0.0F, 0.4F),  0.8F)));
			bar.l_2 = 0.0F;
			// strikeAction is passed into the bar's action chain, so smashItems is called from
			// there, not from this update.
			bar.a(com.midavel.ag.e.a.a.b.a(com.midavel.ag.e.a.a.v.a(com.midavel.ag.e.a.a.r.a(100.0F, 0.2F).a(com.midavel.ag.e.a.c.a.b(4.0F)).a(strikeAction),
					com.midavel.ag.e.a.a.b.a(com.midavel.ag.e.a.a.r.a(0.0F, 0.4F), 0.8F)), 0.1F));
			// Ends at 3.0 s (1.5 doubled), the wait before the next swing can start.
			hitTimer = 1.5F;
			hitTimer *= 2.0F;
			SoundManager.playSound(SoundManager.zombieStrike);
		}
	}

	/**
	 * Draws armGroup before the parts. While stunned, it repeats the base class's second pass for
	 * the group with alpha scaled by stunTimer, then restores the 770, 771 blend values.
	 */
	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		armGroup.drawGroup(batch, parentAlpha);
		if(stunTimer > 0.0F) {
			batch.a(770, 1);
			armGroup.drawGroup(batch, stunTimer * parentAlpha);
			batch.a(770, 771);
		}
		super.a(batch, parentAlpha);
	}
}
