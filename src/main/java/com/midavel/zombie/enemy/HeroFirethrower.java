/*
 * Draws the firethrower sprite only while attackTime is positive. It draws the hero's fire effect
 * whenever b() reports false and fire is not disabled. Its update does nothing.
 */
package com.midavel.zombie.enemy;

final class HeroFirethrower extends ZombiePart {

	final Hero hero;

	HeroFirethrower(Hero hero, String name,
			com.midavel.ag.graphics.g2d.u region) {
		super(name, region);
		this.hero = hero;
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch,
			float alpha) {
		if (hero.attackTime > 0f) {
			super.a(batch, alpha);
		}
		if ((!hero.fireEffect.b())
				&& (!hero.fireDisabled)) {
			hero.fireEffect.a(batch, com.midavel.ag.k.b.e());
		}
	}

	@Override
	protected final void a(float delta) {
	}
}
