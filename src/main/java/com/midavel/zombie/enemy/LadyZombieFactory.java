/*
 * Creates each new LadyZombie for the pool with a numbered id.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.utils.Pool;

final class LadyZombieFactory extends Pool {

	@Override
	protected final Object newObject() {
		return new LadyZombie("zombie.lady." + LadyZombie.instanceCount++);
	}
	
}
