/*
 * Head sprite for state 6. Drawing and updating are passed to ZombiePart only while the hero is
 * dead, so it stays hidden and still until then.
 */
package com.midavel.zombie.enemy;

final class HeroDeadHead extends ZombiePart {

	final Hero hero;

	HeroDeadHead(Hero hero, String name,
			com.midavel.ag.graphics.g2d.u region) {
		super(name, region);
		this.hero = hero;
	}

	@Override
	protected final void a(float delta) {
		if (6 == hero.state) {
			super.a(delta);
		}
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float alpha) {
		if (6 == hero.state) {
			super.a(batch, alpha);
		}
	}
}
