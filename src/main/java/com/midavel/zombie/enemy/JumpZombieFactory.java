/*
 * Creates each new JumpZombie for the pool with a numbered id.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.utils.Pool;

final class JumpZombieFactory extends Pool {

	@Override
	protected final Object newObject() {
		return new JumpZombie("zombie.jump." + JumpZombie.instanceCount++);
	}
	
}
