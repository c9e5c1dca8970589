/*
 * Head sprite for state 0, set by setSleeping and respawn. Drawing and updating reach ZombiePart
 * only while the hero is in that state.
 */
package com.midavel.zombie.enemy;

final class HeroSleepHead extends ZombiePart {

	final Hero hero;

	HeroSleepHead(Hero hero, String name,
			com.midavel.ag.graphics.g2d.u region) {
		super(name, region);
		this.hero = hero;
	}

	@Override
	protected final void a(float delta) {
		if (hero.state == 0) {
			super.a(delta);
		}
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float alpha) {
		if (hero.state == 0) {
			super.a(batch, alpha);
		}
	}
}
