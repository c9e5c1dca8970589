/*
 * Builds each new SillyZombie, naming it from a shared counter that increases with every instance.
 */
package com.midavel.zombie.enemy;

final class SillyZombiePool extends com.midavel.ag.utils.h {
	@Override
	protected final Object a() {
		return new SillyZombie("zombie.silly." + SillyZombie.instanceCount++);
	}
}
