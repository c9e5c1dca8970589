/*
 * Level-select button that draws a lock icon over itself while locked. A touch the base class
 * accepts on an unlocked button sets the game scene's level, switches to that scene and plays a
 * click. A button is locked when its index is above the game's bestLevel, unless BaseActivity.e is
 * true.
 */
package com.midavel.zombie;

import com.midavel.ag.BaseActivity;
import com.midavel.zombie.enemy.ZombiePart;

final class LevelButton extends ZombiePart {
	int levelIndex;
	float lockWidth;
	float lockHeight;
	float lockX;
	float lockY;
	boolean locked;
	final ChooseScene scene;

	public LevelButton(ChooseScene scene, String name, com.midavel.ag.graphics.g2d.u tex, float x, float y, int levelIndex) {
		super(name, tex);
		this.scene = scene;
		d = x;
		this.e = y;
		this.levelIndex = levelIndex;
		// The lock is the texture's i() and j() scaled by 0.03, centred from the x and y given
		// here, so it is placed once at construction.
		lockWidth = Assets.choose_lock.i() * 0.03f;
		lockHeight = Assets.choose_lock.j() * 0.03f;
		lockX = (f_2 - lockWidth) / 2 + x;
		lockY = (g - lockHeight) / 2 + y;
		c_3 = true;
		updateLocked();
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		if (locked) {
			batch.a(Assets.choose_lock, lockX, lockY, lockWidth, lockHeight);
		}
	}

	@Override
	protected final boolean a(float x, float y, int pointer) {
		boolean ret = super.a(x, y, pointer);
		if (ret && !locked) {
			GameScene gameScene = ((ZombieGame)scene.d_3).gameScene;
			gameScene.setLevel( levelIndex);
			scene.d_3.a(gameScene);
			SoundManager.play(SoundManager.click);
		}
		return ret;
	}

	public final void updateLocked() {
		// e.g. with bestLevel 1, buttons 0 and 1 are open and button 2 is locked.
		locked = !BaseActivity.e && levelIndex > scene.game.bestLevel;
	}

}
