/*
 * When its a() runs, asks the owning zombie's scene to smash items at owner.d minus 0.9.
 */
package com.midavel.zombie.enemy;

final class StrongZombieAction implements com.midavel.ag.e.a.g {
	StrongZombieAction(StrongZombie owner) {
		this.owner = owner;
	}

	final StrongZombie owner;
	
	@Override
	public final void a() {
		owner.scene.smashItems(owner.d - 0.9F);
	}
}
