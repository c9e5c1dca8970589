/*
 * Creates each new ThrowZombie, named with the next spawnCount value.
 */
package com.midavel.zombie.enemy;

final class ThrowZombiePool extends com.midavel.ag.utils.h {
	@Override
	protected final Object a() {
		return new ThrowZombie("zombie.throw." + ThrowZombie.spawnCount++);
	}
}
