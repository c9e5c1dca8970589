/*
 * Holds the shared lifecycle of pooled, physics-driven zombies, while subclasses supply parts, a
 * body, a pose, a max health and movement. init creates the body and places the parts. Each update
 * copies the body position into d and e, moves the bound parts and runs the subclass's
 * updateMovement. It also deals timed damage while attacking and plays a grunt when soundTimer
 * runs out. hit and kill lead to death, which fades the drawing over deadTimer; reset destroys the
 * body and returns the instance to its pool.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.physics.box2d.Body;
import com.midavel.ag.physics.box2d.World;
import com.midavel.ag.physics.box2d.a;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.SoundManager;
import com.midavel.zombie.item.Item;

import java.util.List;

public abstract class Zombie extends b_2  {
	/**
	 * tmpVec, bodyDef and fixtureDef are static and shared by every zombie, so each caller sets
	 * the fields it needs just before using them.
	 */
	static com.midavel.ag.math.g tmpVec = new com.midavel.ag.math.g();
	static a bodyDef = new a();
	static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
	static {
		bodyDef.a = com.midavel.ag.physics.box2d.b.DynamicBody;
		bodyDef.h = false;
		fixtureDef.d = 1.5F;
		fixtureDef.b = 0.2F;
		fixtureDef.f.c = -1;
	}
	
	
	
	public Zombie(String name) {
		super(name);
		// parts = createParts() is a field initializer and runs before this constructor body, so
		// the subclass has already set f_2 and g when they are halved here.
		h_2 = f_2 * 0.5F;
		i = g * 0.5F;
		c_3 = false;
		// Starting health is getMaxHealth(): 8 for StrongZombie and 3 for ThrowZombie.
		health = getMaxHealth();
	}

	protected abstract void recycle();
	protected abstract int getMaxHealth();
	protected abstract void createBody(World world);
	protected abstract List<ZombiePartBinding> createParts();
	protected abstract void resetPose();
	
	/**
	 * Destroys the body, restores the pose and hands the instance to its pool through recycle,
	 * then clears health, death, stun and attack state; soundTimer is left alone until init sets
	 * it again.
	 */
	public void reset() {
		if(physicsBody != null) {
			scene.world.a(physicsBody);
			physicsBody = null;
		}
		resetPose();
		recycle();
		health = getMaxHealth();
		dead = false;
		stunTimer = 0.0F;
		deadTimer = 0.0F;
		attacking = false;
		attackTimer = 0.0F;
	}
	
	/**
	 * Built during construction, before any subclass field initializer runs.
	 */
	final List<ZombiePartBinding> parts = createParts();
	
	int health;
	
	boolean dead;
	
	/**
	 * Set to 1.0 by a damaging hit and counted down on each update; it also scales the stun draw
	 * pass and the reversed push in updateMovement.
	 */
	float stunTimer;
	
	/**
	 * Starts at 1.0 on death and falls by 2 per second, so isDead turns true about 0.5 s later
	 * while the drawing fades out.
	 */
	float deadTimer;
	
	public Body physicsBody;
	
	GameScene scene;
	
	boolean attacking;
	
	float attackTimer;
	
	float soundTimer;
	
	/**
	 * Must run before the first update, because a(float) and updateMovement use physicsBody and
	 * scene; updateParts(0) places the parts before the first draw.
	 */
	protected void init(GameScene sce, float x, float y) {
		d = x;
		e = y;
		scene = sce;
		this.createBody(sce.world);
		physicsBody.a(this);
		updateParts(0.0F);
		soundTimer = com.midavel.ag.math.b.a(5, 30);
	}
	
	@Override
	protected final void a(float delta) {
		super.a(delta);
		if (stunTimer > 0.0F) {
			stunTimer -= delta;
		}
		
		if(dead && deadTimer > 0.0F) {
			deadTimer -= 2.0F * delta;
		}
		
		// The body's centre minus h_2 and i gives d and e, which reverses createBody's placement.
		if (physicsBody != null) {
			com.midavel.ag.math.g loc = physicsBody.a();
			d = loc.a - h_2;
			e = loc.b - i;
		}
		
		updateParts(delta);
		updateMovement(delta);
		
		// The first update after startAttack deals 30 damage at once, because attackTimer starts
		// at 0; further damage follows every 2.5 s while attacking stays true.
		if(attacking) {
			Hero hero = scene.hero;
			if (attackTimer <= 0.0F && !hero.isDead()) {
				hero.takeDamage(10.0F * 3);
				attackTimer = 2.5F;
			} else {
				attackTimer -= delta;
			}
		}
		
		soundTimer -= delta;
		if(soundTimer <= 0.0F) {
			soundTimer = com.midavel.ag.math.b.a(5, 30);
			SoundManager.playSound(com.midavel.ag.math.b.a() ? SoundManager.zombieGrunt1
					: com.midavel.ag.math.b.a() ? SoundManager.zombieGrunt2 : SoundManager.zombieGrunt3);
		}
	}
	
	protected abstract void updateMovement(float delta);
	
	public final boolean isDead() {
		return dead && deadTimer <= 0.0F;
	}
	
	private void updateParts(float delta) {
		int count = parts.size();
		for(int i = 0; i < count; ++i) {
			ZombiePartBinding binding = parts.get(i);
			binding.part.updatePart(delta);
			binding.part.d = d + binding.offsetX;
			binding.part.e = e + binding.offsetY;
		}
	}

	/**
	 * Any hit on a live zombie with a usable item stops its attack. Damage only lands while
	 * stunTimer is below 0.3, so once a hit sets it to 1.0, further hits are ignored for about 0.7
	 * s. Example: a StrongZombie with 8 health hit by 3-damage items dies on the third counted hit
	 * (8, 5, 2, -1).
	 */
	public final void hit(Item item) {
		if(!dead && item.isUsable()) {
			attacking = false;
			int damage = item.getDamage();
			if(health > 0 && stunTimer < 0.3F) {
				health -= damage;
				stunTimer = 1.0F;
				if(health <= 0) {
					deadTimer = 1.0F;
					dead = true;
					SoundManager.playSound(SoundManager.zombieDie);
				} else {
					SoundManager.playSound(SoundManager.zombieHit);
				}
			}
		}
	}
	
	/**
	 * Kills with no damage or stun; deadTimer starts at 1.0 just as in hit.
	 */
	public final void kill() {
		if(!dead) {
			dead = true;
			SoundManager.playSound(SoundManager.zombieDie);
			health = 0;
			deadTimer = 1.0F;
		}
	}
	
	private void drawParts(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		int count = parts.size();
		for(int i = 0; i < count; ++i) {
			ZombiePartBinding binding = parts.get(i);
			binding.part.drawPart(batch, parentAlpha);
		}
	}
	
	@Override
	protected void a(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		// deadTimer falls from 1.0 to 0 after death, so the parts fade out over about 0.5 s.
		if(dead) { parentAlpha *= deadTimer; }
		
		drawParts(batch, parentAlpha);
		
		// additive second pass while the zombie is flashing after a hit
		if(stunTimer > 0.0F) {
			batch.a(770, 1);
			drawParts(batch, stunTimer * parentAlpha);
			batch.a(770, 771);
		}
	}
	
	/**
	 * Only the first call starts the attack; later calls leave attackTimer as it is.
	 */
	public final void startAttack() {
		if(!attacking) {
			attacking = true;
			attackTimer = 0.0F;
		}
	}

	@Override
	protected final boolean a(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean c(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean b(float x, float y, int pointer) {
		return false;
	}
}
