/*
 * Manages at most three lasers. fire obtains one at (x, y), adds it to the top group and plays a
 * sound, doing nothing when three exist or obtain returns null. update drops lasers that report a
 * hit or whose right edge d + f_2 is at or left of 0. A laser spanning the hero's hit line, at d
 * plus 80% of f_2, is removed and deals 25 damage. If takeDamage returns true, onLose is called
 * and the pass ends.
 */
package com.midavel.zombie;

import com.midavel.ag.physics.box2d.World;
import com.midavel.zombie.enemy.Hero;
import com.midavel.zombie.enemy.Laser;

import java.util.ArrayList;
import java.util.List;

public final class LaserManager {

	private List<Laser> lasers;
	private GameScene game;
	private com.midavel.ag.e.a.e group;
	private Hero player;
	private World world;

	public LaserManager(GameScene gameScene) {
		this.lasers = new ArrayList<Laser>();
		this.game = gameScene;
		this.group = gameScene.topGroup;
		this.player = gameScene.hero;
		this.world = gameScene.world;
	}

	public final void fire(float x, float y) {
		if (this.lasers.size() == 3)
			return;
		Laser laser = Laser.obtain(x, y, this.world);
		if (laser != null) {
			this.lasers.add(laser);
			this.group.a(laser);
			SoundManager.playSound(SoundManager.zombieLaser);
		}
	}

	private void removeAt(Laser laser, int i) {
		laser.a();
		laser.release();
		this.lasers.remove(i);
	}

	public final void update() {
		final float heroHitX = this.player.d
				+ this.player.f_2 * 0.8f;
		for (int i = 0; i < this.lasers.size();) {
			Laser laser = this.lasers.get(i);
			boolean removeLaser = laser.isHit()
					|| (laser.d + laser.f_2) <= 0;

			if (!removeLaser) {
				if (laser.d < heroHitX
						&& laser.d + laser.f_2 > heroHitX) {
					this.removeAt(laser, i);
					// 激光命中，扣血
					if(player.takeDamage(25f)) {
						game.onLose();
						// break leaves the remaining lasers unchecked for this pass.
						break;
					}
					// No i++ here, because the removal shifted the next laser into slot i.
					continue;
				}
			}

			if (removeLaser)
				this.removeAt(laser, i);
			else
				i++;
		}
	}

	public final void clear() {
		// Clears from the end so removeAt always receives the last index.
		while (this.lasers.size() > 0) {
			int i = this.lasers.size() - 1;
			this.removeAt(this.lasers.get(i), i);
		}
	}

	public final void logState() {
		com.midavel.ag.k.a.a("-->",
				"LaserManager:\n"
						+ "\tlasers size: " + this.lasers.size() + "\n"
						+ "\tlaser group size: " + this.group.d().size());
	}
}
