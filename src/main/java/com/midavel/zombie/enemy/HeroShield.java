/*
 * Shield sprite drawn only while the hero's flashTime is positive, the same window in which
 * takeDamage ignores hits; its update does nothing.
 */
package com.midavel.zombie.enemy;

final class HeroShield extends ZombiePart {

	final Hero hero;

	HeroShield(Hero hero, String name, com.midavel.ag.graphics.g2d.u region) {
		super(name, region);
		this.hero = hero;
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float alpha) {
		if (hero.flashTime > 0f) {
			super.a(batch, alpha);
		}
	}

	@Override
	protected final void a(float delta) {
	}

}
