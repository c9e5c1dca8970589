/*
 * Ties a part to its zombie, storing the offsets already multiplied by 0.03, so 69 becomes 2.07.
 */
package com.midavel.zombie.enemy;

final class ZombiePartBinding {
	ZombiePart part;
	float offsetX;
	float offsetY;
	final Zombie owner;
	
	ZombiePartBinding(Zombie owner, ZombiePart part, float offsetX, float offsetY) {
		this.owner = owner;
		this.part = part;
		this.offsetX = offsetX * 0.03F;
		this.offsetY = offsetY * 0.03F;
	}
}
