/*
 * Groups a StrongZombie's arm and bar so both follow the owner at a fixed offset of 0 by 2.31; the
 * owner calls updateGroup and drawGroup itself.
 */
package com.midavel.zombie.enemy;

final class ZombieBodyGroup extends com.midavel.ag.e.a.e {
	final StrongZombie owner;

	float offsetX = 0.0F;
	
	float offsetY = 77.0F * 0.03F;
	
	ZombieBodyGroup(StrongZombie owner, ZombiePart arm, ZombiePart bar) {
		this.owner = owner;
		a(arm);
		a(bar);
	}
	
	final void updateGroup(float delta) {
		d = owner.d + offsetX;
		e = owner.e + offsetY;
		super.a(delta);
	}
	
	final void drawGroup(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		super.a(batch, parentAlpha);
	}
}
