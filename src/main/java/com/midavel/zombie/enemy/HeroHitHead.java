/*
 * Head sprite for state 5, which takeDamage sets on a hit the hero survives. It draws and updates
 * only while the hero stays in that state.
 */
package com.midavel.zombie.enemy;

final class HeroHitHead extends ZombiePart {

	final Hero hero;

	HeroHitHead(Hero hero, String name, com.midavel.ag.graphics.g2d.u region) {
		super(name, region);
		this.hero = hero;
	}

	@Override
	protected final void a(float delta) {
		if (hero.state == 5) {
			super.a(delta);
		}
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float alpha) {
		if (hero.state == 5) {
			super.a(batch, alpha);
		}
	}

}
