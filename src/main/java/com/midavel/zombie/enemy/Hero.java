/*
 * Drives the player character as a state machine over the int state: 0 sleeping, 1 fighting, 2
 * surprised, 3 smiling, 4 tired, 5 hit, 6 dead. The constructor builds the body, one head per
 * state, the shield parts, arm, firethrower, a physics body and a fire effect. Each head subclass
 * draws and updates only while state holds its own value. takeDamage, the setters, startAttack and
 * startFlash change the state and timers. The per-frame update counts the timers down, regenerates
 * stamina and moves between hit, tired and fighting. raiseArm and its two listeners use busy to
 * keep one arm raise in progress at a time.
 */
package com.midavel.zombie.enemy;

import android.util.FloatMath;

import com.midavel.ag.physics.box2d.Body;
import com.midavel.ag.physics.box2d.PolygonShape;
import com.midavel.ag.physics.box2d.a;
import com.midavel.zombie.Assets;
import com.midavel.zombie.AtlasHolder;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.SoundManager;

public final class Hero extends com.midavel.ag.e.a.e {
	/**
	 * Cycled while the shield flashes, one entry for each 0.1 of elapsed flash time.
	 */
	private static final com.midavel.ag.graphics.b[] FLASH_COLORS = {
			new com.midavel.ag.graphics.b(142f / 255f, 135f / 255f, 252f / 255f),
			new com.midavel.ag.graphics.b(252f / 255f, 144f / 255f, 135f / 255f),
			new com.midavel.ag.graphics.b(215f / 255f, 252f / 255f, 135f / 255f),
			new com.midavel.ag.graphics.b(176f / 255f, 252f / 255f, 135f / 255f),
			new com.midavel.ag.graphics.b(215f / 255f, 252f / 255f, 135f / 255f),
			new com.midavel.ag.graphics.b(252f / 255f, 184f / 255f, 135f / 255f),
			new com.midavel.ag.graphics.b(153f / 255f, 135f / 255f, 252f / 255f) };

	private static final com.midavel.ag.math.g[] BODY_SHAPE_TOP = { new com.midavel.ag.math.g(-25,
			12), new com.midavel.ag.math.g(-25, -94), new com.midavel.ag.math.g(8, -94),
			new com.midavel.ag.math.g(8, 12) };

	private static final com.midavel.ag.math.g[] BODY_SHAPE_BOTTOM = {
			new com.midavel.ag.math.g(-30, 80),
			new com.midavel.ag.math.g(-30, 22),
			new com.midavel.ag.math.g(27, 13),
			new com.midavel.ag.math.g(40, 38),
			new com.midavel.ag.math.g(33, 68) };

	static {
		// Each vertex goes through a() once at class load, before any constructor builds polygons
		// from these arrays.
		for (int i = 0; i < BODY_SHAPE_TOP.length; i++) {
			BODY_SHAPE_TOP[i].a();
		}

		for (int i = 0; i < BODY_SHAPE_BOTTOM.length; i++) {
			BODY_SHAPE_BOTTOM[i].a();
		}
	}

	private final GameScene game;

	private float health = 100f;
	float stamina = 100f;

	private ZombiePart body;
	private ZombiePart sleepHead;
	private ZombiePart fightingHead;
	private ZombiePart surprisedHead;
	private ZombiePart smileHead;
	private ZombiePart tiredHead;
	private ZombiePart hitHead;
	private ZombiePart deadHead;
	private float deadHeadX;
	private float deadHeadY;

	private ZombiePart shield;
	private ZombiePart shieldAura;
	private ZombiePart firethrower;

	ZombiePart arm;
	boolean busy = false;

	private Body physicsBody;

	com.midavel.ag.graphics.g2d.d fireEffect;

	public final float fireX;
	public final float fireY;

	public Hero(GameScene game) {
		super("hero");
		this.game = game;

		d = 0.9f;
		e = 0.53999996f;

		body = new ZombiePart("hero.body", Assets.hero_body);
		body.setPosition(0.42f, 0.0f);
		body.i = 0.5f;
		a(body);

		sleepHead = new HeroSleepHead(this, "hero.head.sleep",
				Assets.hero_head_sleep);
		// Every head is placed at the same 5.8799996 reference less its own g. All heads are
		// added, and the head subclasses choose which one shows by state.
		sleepHead.setPosition(0, 5.8799996f - sleepHead.g);
		a(sleepHead);

		fightingHead = new HeroFightingHead(this, "hero.head" + ".fighting",
				Assets.hero_head_fighting);
		fightingHead.setPosition(0, 5.8799996f - fightingHead.g);
		a(fightingHead);

		surprisedHead = new HeroSurprisedHead(this, "hero.head.surprised",
				Assets.hero_head_surprised);
		surprisedHead.setPosition(0, 5.8799996f - surprisedHead.g);
		a(surprisedHead);

		smileHead = new

		HeroSmileHead(this, "hero.head.smile", Assets.hero_head_smile);

		smileHead.setPosition(0, 5.8799996f - smileHead.g);
		a(smileHead);

		tiredHead = new

		HeroTiredHead(this, "hero.head.tired", Assets.hero_head_tired);
		tiredHead.setPosition(0, 5.8799996f - tiredHead.g);
		tiredHead.a(com.midavel.ag.e.a.a.h.a(com.midavel.ag.e.a.a.v.a(com.midavel.ag.e.a.a.j.a(0f, -0.17999999f,
				0.5f), com.midavel.ag.e.a.a.j.a(0f,
				0.17999999f, 0.5f))));
		a(tiredHead);

		hitHead = new HeroHitHead(this, "hero.head" + ".hit", Assets.hero_head_hit);
		hitHead.setPosition(0, 5.8799996f - hitHead.g);
		hitHead.i = 0f;
		hitHead.l_2 = 10f;
		a(hitHead);

		deadHead = new HeroDeadHead(this, "hero.head.dead",
				Assets.hero_head_dead);
		deadHead.setPosition(0, 5.8799996f - deadHead.g);
		// Saved so respawn can put the dead head back after the death animation has moved it.
		deadHeadX = deadHead.d;
		deadHeadY = deadHead.e;
		a(deadHead);

		shield = new HeroShield(this, "hero.shield", Assets.shield);
		shield.d = -0.17999999f;
		shield.e = 0.57f;
		a(shield);

		shieldAura = new HeroShieldAura(this, "hero.shield.aura",
				Assets.shield_aura);
		shieldAura.d = -0.48f;
		shieldAura.e = -0.48f;
		a(shieldAura);

		// 喷火器
		firethrower = new HeroFirethrower(this, "hero.firethrower",
				Assets.firethrower);
		firethrower.d = 0.03f;
		firethrower.e = 1.65f;
		// The firethrower and arm are added to the scene's armGroup, not to this group.
		this.game.armGroup.a(firethrower);

		// 胳膊
		arm = new ZombiePart("hero.arm", Assets.hero_arm, 0.21f, 0.9f);
		arm.l_2 = -65;
		arm.setPosition(0.75f, 2.1599998f);
		this.game.armGroup.a(arm);
		
		
		f_2 = sleepHead.f_2;
		g = (sleepHead.e + sleepHead.g) - body.e;
		h_2 = f_2 / 2f;
		i = g / 2f;

		com.midavel.ag.physics.box2d.f box2dFixtureDef = new com.midavel.ag.physics.box2d.f();
		box2dFixtureDef.b = 0f;

		a box2dBodyDef = new
		a();
		box2dBodyDef.b_3.a(d + f_2 * 0.5f, e + g
				* 0.5f);
		physicsBody = this.game.world
				.a(box2dBodyDef);

		PolygonShape box2dTopPoly = new PolygonShape();
		// One fixture def serves both fixtures; its shape is swapped between the top and bottom
		// polygons.
		box2dTopPoly.a(BODY_SHAPE_TOP);
		box2dFixtureDef.a = box2dTopPoly;
		physicsBody.a(box2dFixtureDef);
		box2dTopPoly.a();
	
		PolygonShape box2dBottomPoly = new PolygonShape();
		box2dBottomPoly.a(BODY_SHAPE_BOTTOM);
		box2dFixtureDef.a = box2dBottomPoly;
		physicsBody.a(box2dFixtureDef);
		box2dBottomPoly.a();
		
		physicsBody.a(this);
		
		c_3 = false;

		fireEffect = new

		com.midavel.ag.graphics.g2d.d();
		fireEffect.a(com.midavel.ag.k.e
				.b("data/fire"));
		fireEffect.a(AtlasHolder.atlas);
		fireEffect.c();

		com.midavel.ag.graphics.g2d.e emitter = fireEffect
				.d().a(0);

		// 由发射器参数计算火焰的位置
		final float flameLength = emitter.c().c() * 0.001f * emitter.d().c() - 1.5f;

		// Both fire coordinates are fixed here from the emitter's settings and this hero's d and
		// e; later changes to either do not move them.
		fireX = (d + 3.9f) + flameLength;
		final float baseY = e + 2.7f;
		fireY = com.midavel.ag.math.b.c(Math.abs(emitter.e().c())) * flameLength + baseY;
	}

	public final float getHealth() {
		return health;
	}

	public final float getStamina() {
		return stamina;
	}

	public final boolean takeDamage(float damage) {
		// Damage is ignored while the shield flash runs or after the game is won; both cases
		// return false.
		if (flashTime > 0f) {
			return false;
		}
		
		if (game.isWon()) {
			return false;
		}
		
		health -= damage;
		
		// A hit the hero survives sets state 5 with 0.2 of recovery time. For example, health 30
		// and damage 50 give -20, which is clamped to 0 and kills.
		if (health > 0f) {
			state = 5;
			SoundManager.playSound(SoundManager.heroHit);
			hitRecoverTime = 0.2f;
			return false;
		}
		
		health = 0f;
		// If already dead, returns true again without replaying the sound, the animations or
		// onLose.
		if (6 == state) {
			return true;
		}
		state = 6;
		SoundManager.playSound(SoundManager.heroDie);
		
		body.a(com.midavel.ag.e.a.a.r.a(90f, 0.5f));
		arm.a(com.midavel.ag.e.a.a.n.a(com.midavel.ag.e.a.a.r.a(5f, 0.5f),
				com.midavel.ag.e.a.a.l.a(arm.d, -0.2f, 0.5f)));
		deadHead.a(com.midavel.ag.e.a.a.n.a(com.midavel.ag.e.a.a.p.a(-270f, 0.5f),
				com.midavel.ag.e.a.a.l.a(deadHead.d, 0, 0.5f)));
		game.onLose();
		return true;
	}
	
	// 判断人家死了的方法
	public final boolean isDead() {
		return 6 == state;
	}

	public final void drainStamina(float amount) {
		stamina -= amount;
	}

	public final void setFighting() {
		state = 1;
		arm.l_2 = 95;
	}

	public final void setSleeping() {
		state = 0;
		arm.l_2 = -65;
	}

	public final void setSurprised() {
		state = 2;
		SoundManager.playSound(SoundManager.heroSurprised);
	}

	public final void setSmiling() {
		state = 3;
		arm.l_2 = -65;
	}

	public final boolean canAttack() {
		return (!busy) && (1 == state) && !isAttacking();
	}

	public final void startFlash() {
		if (!isDead()) {
			flashTime = 6f;
		}
	}

	public final void startAttack() {
		if (!isDead()) {
			attackTime = 4f;
			arm.l_2 = 0f;
			state = 1;
			fireDisabled = false;
			fireEffect.a();
			
			SoundManager.playSound(SoundManager.fire);
		}
	}

	public final boolean isAttacking() {
		return attackTime > 0f;
	}
	
	float flashTime;
	float attackTime;
	private float hitRecoverTime;
	int state;
	boolean fireDisabled;

	@Override
	protected final void a(float delta) {
		super.a(delta);
		
		// 恢复体力
		if (stamina < 100f) {
			// Regenerates 12 per unit of delta, capped at 100; from 40 it is full again after 5.
			stamina += 12f * delta;
			if (stamina > 100f) {
				stamina = 100f;
			}
		}

		// Tired turns back to fighting, which also sets the arm to 95, only once stamina passes 10
		// and health is still positive.
		if (4 == state) {
			if (stamina > 10f) {
				if (health > 0f) {
					setFighting();
				}
			}
		}

		if (flashTime > 0f) {
			flashTime -= delta;
			// 按经过的时间循环取护盾光环颜色
			int pos = (int) ((6f - flashTime) / 0.1f);
			while (pos >= FLASH_COLORS.length) {
				pos = pos - FLASH_COLORS.length;
			}
			shieldAura.m.a(FLASH_COLORS[pos]);
		}

		if (attackTime > 0f) {
			attackTime -= delta;
			// The arm is held at 0 for the whole attack. When the timer runs out it goes to -65
			// when smiling or tired and to 95 otherwise; in state 6 this final reset is skipped.
			arm.l_2 = 0f;
			if ((attackTime <= 0f) && (6 != state)) {
				if ((3 == state) || (4 == state)) {
					arm.l_2 = -65f;
				} else {
					arm.l_2 = 95f;
				}
			}
		}

		if (5 == state) {
			if (hitRecoverTime > 0f) {
				hitRecoverTime -= delta;
				// After the 0.2 hit recovery the hero returns to fighting, or to tired when
				// stamina is 10 or less.
				if ((hitRecoverTime <= 0f) && (health > 0f)) {
					if (stamina > 10f) {
						state = 1;
					} else {
						state = 4;
					}
				}
			}
		}
	}

	com.midavel.ag.e.a.g raiseListener = new HeroRaiseListener(this);
	com.midavel.ag.e.a.g lowerListener = new HeroLowerListener(this);

	public final void raiseArm() {
		// busy blocks a second raise until a listener clears it.
		if (!busy) {
			busy = true;
			arm.l_2 = 95f;
			com.midavel.ag.e.a.a_2 action = com.midavel.ag.e.a.a.p
					.a(-80f, 0.1f).a(
					raiseListener);
			arm.a(action);
			
			SoundManager.playSound(SoundManager.throwSound);
		}
	}

	// 计算瞄准攻击的角度
	public static float computeAimAngle(float startX, float startY,
			float endX, float endY, com.midavel.ag.math.g target) {
		float dX = endX - startX;
		float dY = endY - startY;
		float distance = FloatMath.sqrt(dX * dX
				+ dY * dY);
		// Distance is clamped to 2.4..9 and then divided by 9, so speed runs from 4.8 to 18. For
		// example, dX 3 and dY 4 give distance 5 and speed 10.
		if (distance < 2.3999999f) {
			distance = 2.3999999f;
		} else if (distance > 9.0f) {
			distance = 9f;
		}

		// 最高 6 * 3f = 18
		distance = distance / 9.0f;
		float velocity = 6f * 3f * distance;

		float angle = com.midavel.ag.math.b.a(dY, dX);
		// The angle is clamped to 0..0.62831855, and that clamped value is returned; target
		// receives the speed pair.
		if (angle < 0f) {
			angle = 0f;
		} else if (angle > 0.62831855f) {
			angle = 0.62831855f;
		}

		target.a(velocity * com.midavel.ag.math.b.b(angle),
				velocity * com.midavel.ag.math.b.a(angle));

		return angle;
	}

	public final void respawn() {
		busy = false;
		health = 100f;
		stamina = 100f;
		state = 0;
		body.b();
		body.setPosition(0.42f, 0f);
		body.l_2 = 0f;
		arm.b();
		arm.setPosition(0.75f, 2.1599998f);
		arm.l_2 = -65f;
		deadHead.b();
		deadHead.setPosition(deadHeadX, deadHeadY);
		deadHead.l_2 = 0f;
		flashTime = 0f;
		attackTime = 0f;
		hitRecoverTime = 0f;
		// The fire effect is not drawn again until startAttack clears this flag.
		fireDisabled = true;
	}

	@Override
	public final void b() {
		// arm sits in the scene's armGroup rather than this group, so it is reset here alongside
		// body.
		super.b();
		body.b();
		arm.b();
	}
}
