/*
 * A scene whose c() passes the level stored by setProgress to gameScene.setLevel and then hands
 * gameScene to d_3.a. Until setProgress is called, progress holds its default 0.
 */
package com.midavel.zombie;

/**
 * The screen between two rounds: once shown it sets gameScene's level to the progress and switches
 * to gameScene, so that the round starts afresh.
 */
public final class ProgressBar extends BaseScene {
	private int progress;

	public ProgressBar(com.midavel.ag.f game) {
		super(game);
	}

	public final void setProgress(int level) {
		progress = level;
	}

	@Override
	public final void c() {
		super.c();
		GameScene gameScene = ((ZombieGame) d_3).gameScene;
		gameScene.setLevel(progress);
		d_3.a(gameScene);
	}
}
