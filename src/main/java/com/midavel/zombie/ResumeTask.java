/*
 * Task built with 1.0 and scheduled when the game scene is entered; when run it makes the hero
 * surprised, switches to PLAYING, schedules StartWaveTask and loads the current level's spawn
 * list.
 */
package com.midavel.zombie;

final class ResumeTask extends com.midavel.ag.h {
	
	final GameScene scene;

	ResumeTask(GameScene scene) {
		super(1.0f);
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.hero.setSurprised();
		scene.state = GameScene.STATE_GAME_PLAYING;
		scene.a(scene.startWaveTask);
		scene.zombieManager.loadLevel(scene.levelIndex);
	}
}
