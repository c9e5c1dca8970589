/*
 * Task built with 2.0 and scheduled when a wave is cleared; when run it sets the hero smiling and
 * calls the scene's onWin.
 */
package com.midavel.zombie;

final class EndWaveTask extends com.midavel.ag.h {

	final GameScene scene;

	EndWaveTask(GameScene scene) {
		super(2.0f);
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.hero.b();
		scene.hero.setSmiling();
		scene.onWin();
	}
}
