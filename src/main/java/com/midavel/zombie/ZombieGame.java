/*
 * h() fixes the view height at 14.4 and sets the width to 14.4 times k.b.c() / k.b.d(), loads
 * assets, sounds and level data, builds all four scenes, reads saved progress and returns the menu
 * scene. unlockLevel saves progress when a level at or beyond the current best is won and
 * refreshes the level buttons.
 */
package com.midavel.zombie;

public final class ZombieGame extends com.midavel.ag.f {
	
	private com.midavel.ag.u preferences;
	
	public MenuScreen menuScene;
	public GameScene gameScene;
	public ChooseScene chooseScene;
	public EndScene endScene;

	public int bestLevel;
	public boolean soundEnabled;
	
	@Override
	public final com.midavel.ag.v h() {
		f = 14.4f;
		// e.g. a ratio of 5/3 gives a width of 24.
		e = (float) com.midavel.ag.k.b.c() / com.midavel.ag.k.b.d() * 14.4f;
		
		g();
		Assets.load();
		SoundManager.init(this);
		
		ZombieManager.loadLevels("data/levels");

		a(new com.midavel.ag.t(Assets.white_rect));

		menuScene = new MenuScreen(this);
		gameScene = new GameScene(this);
		chooseScene = new ChooseScene(this);
		endScene = new EndScene(this);
		
		preferences = com.midavel.ag.k.a.a("com.midavel.zombie");
		
		bestLevel = preferences.b("BEST_LEVEL");
		soundEnabled = preferences.a("SOUND_ENABLE");
		// The level buttons were made before bestLevel was read.
		chooseScene.refreshButtons();
		
		return menuScene;
	}

	public final void unlockLevel(int levelIndex) {
		// Only winning the newest open level advances progress: with bestLevel 1, winning level 1
		// stores 2, while winning level 0 changes nothing.
		if (levelIndex >= bestLevel) {
			preferences.a("BEST_LEVEL", levelIndex + 1);
			bestLevel = levelIndex + 1;

			chooseScene.refreshButtons();
		}
	}
}
