/*
 * Level-selection screen: centres a background panel and places three LevelButton objects for
 * levels 0, 1 and 2 at fixed offsets from it, all on the first button's y. refreshButtons
 * recomputes each button's locked flag, and c() plays the menu music after the base behaviour.
 */
package com.midavel.zombie;

import com.midavel.zombie.enemy.ZombiePart;

/**
 * 选关场景
 *
 */
public final class ChooseScene extends BaseScene {
	
	ZombieGame game;
	private LevelButton scene3Button;
	private LevelButton scene2Button;
	private LevelButton scene1Button;

	public ChooseScene(com.midavel.ag.f game) {
		super(game);
		
		this.game = (ZombieGame)game;

		a(Assets.choose_background);

		ZombiePart background = new ZombiePart("choose.back", Assets.choose_icon_background);		
		// Centred horizontally; vertically it is centred and then moved by -2.
		background.d = (game.e - background.f_2) / 2;
		background.e = (game.f - background.g) / 2 - 2;
		
		stage.a(background);
		
		// Offsets are written as sums: the first button sits 1.08 right of the panel's x and 3.9
		// from its y; the other two reuse that y.
		scene1Button = new LevelButton(this, "choose.scene1", Assets.choose_icon_scene1, -2.77f + 3.85f + background.d, 4.5f + -0.6f + background.e, 0);
		scene2Button = new LevelButton(this, "choose.scene2", Assets.choose_icon_scene2, 2.14f + 6.65f + background.d, scene1Button.e, 1);
		scene3Button = new LevelButton(this, "choose.scene3", Assets.choose_icon_scene3, 5.04f + 11.79f + background.d, scene1Button.e, 2);
		
		stage.a(scene1Button);
		stage.a(scene2Button);
		stage.a(scene3Button);
	}

	public final void refreshButtons() {
		scene1Button.updateLocked();
		scene2Button.updateLocked();
		scene3Button.updateLocked();
	}
	
	@Override
	public final void c() {
		super.c();
		SoundManager.play(SoundManager.menuMusic);
	}
}
