/*
 * Runs when the arm-raise action completes. A dead or smiling hero is left alone, and negative
 * stamina makes the hero tired. Fighting or hit queues the lowering action, while tired clears
 * busy directly.
 */
package com.midavel.zombie.enemy;

final class HeroRaiseListener implements
		com.midavel.ag.e.a.g {
	final Hero hero;

	HeroRaiseListener(Hero hero) {
		this.hero = hero;
	}

	@Override
	public final void a() {
		if (6 == hero.state || 3 == hero.state) {
			return;
		}

		if (hero.stamina < 0f) {
			hero.state = 4;
		}

		if (1 == hero.state || 5 == hero.state) {
			hero.arm.a(com.midavel.ag.e.a.a.b
					.a(com.midavel.ag.e.a.a.p
							.a(80f, 0.05f).a(
									hero.lowerListener), 0.3f));
		} else if (4 == hero.state) {
			hero.arm.l_2 = -60f;
			hero.busy = false;
		}
	}
}
