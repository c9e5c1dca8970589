/*
 * Creates each new StrongZombie, named with the next spawnCount value.
 */
package com.midavel.zombie.enemy;

final class StrongZombiePool extends com.midavel.ag.utils.h {
	@Override
	protected final Object a() {
		return new StrongZombie("zombie.strong." + StrongZombie.spawnCount++);
	}
}
