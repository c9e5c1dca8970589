/*
 * A ZombiePart owned by one ThrowZombie, with a public visible flag that the thrower clears in
 * init.
 */
package com.midavel.zombie.enemy;

public final class ZombieShoe extends ZombiePart {
	final ThrowZombie owner;
	
	public boolean visible;
	
	public ZombieShoe(ThrowZombie owner, String name, com.midavel.ag.graphics.g2d.u texture) {
		super(name, texture);
		this.owner = owner;
	}
}
