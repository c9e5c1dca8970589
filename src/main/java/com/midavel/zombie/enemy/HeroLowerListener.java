/*
 * Completion listener for the arm-lowering action; clears busy so raiseArm can start again.
 */
package com.midavel.zombie.enemy;

final class HeroLowerListener implements
		com.midavel.ag.e.a.g {
	final Hero hero;

	HeroLowerListener(Hero hero) {
		this.hero = hero;
	}

	@Override
	public final void a() {
		hero.busy = false;
	}
}
