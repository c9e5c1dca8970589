/*
 * Creates each new Laser for the pool with a numbered id.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.utils.Pool;

final class LaserFactory extends Pool {
	
	@Override
	protected final Object newObject() {
		return new Laser("laser." + Laser.instanceCount++);
	}
	
}
