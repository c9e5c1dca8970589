/*
 * Head sprite for state 4, entered from hit recovery or from the raise listener on negative
 * stamina. Only then are updating and drawing passed to ZombiePart.
 */
package com.midavel.zombie.enemy;

final class HeroTiredHead extends ZombiePart {

	final Hero hero;
	HeroTiredHead(Hero hero, String name,
			com.midavel.ag.graphics.g2d.u region) {
		super(name, region);
		this.hero = hero;
	}

	@Override
	protected final void a(float delta) {
		if (hero.state == 4) {
			super.a(delta);
		}
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float alpha) {
		if (hero.state == 4) {
			super.a(batch, alpha);
		}
	}
}
