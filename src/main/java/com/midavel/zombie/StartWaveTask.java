/*
 * Task built with 1.0 and scheduled by ResumeTask; when run it puts the hero into its fighting
 * state.
 */
package com.midavel.zombie;

final class StartWaveTask extends com.midavel.ag.h {
	
	final GameScene scene;

	StartWaveTask(GameScene scene) {
		super(1.0f);
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.hero.setFighting();
	}
}
