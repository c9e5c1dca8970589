/*
 * An overlay group sized from gameScene that stays attached for the whole round but acts only
 * while gameScene.isWon() is true: every input, update and draw override checks it first and
 * otherwise returns false or does nothing. Both buttons get this dialog as their q, and a(a)
 * compares the button passed in to choose between handing d_3 the chooseScene and calling
 * startNextLevel.
 */
package com.midavel.zombie;

import com.midavel.ag.e.a.b.a;
import com.midavel.zombie.enemy.ZombiePart;

/**
 * The win counterpart of GameOverUi: stays attached but only updates, draws and takes input while
 * the game is won.
 */
public final class WinDialog extends com.midavel.ag.e.a.e implements com.midavel.ag.e.a.b.b {
	private com.midavel.ag.e.a.b.d mask;
	private ZombiePart title;
	// chooseScene button
	private a menuButton;
	// next level button
	private a nextButton;
	private GameScene game;

	public WinDialog(GameScene gameScene) {
		super("win.ui");
		this.game = gameScene;
		// The game's e and f become this dialog's f_2 and g, and are copied on to the mask as
		// well.
		this.f_2 = gameScene.d_3.e;
		this.g = gameScene.d_3.f;
		this.mask = new com.midavel.ag.e.a.b.d("win.mask", Assets.white_rect);
		this.mask.f_2 = this.f_2;
		this.mask.g = this.g;
		this.mask.m.a();

		this.title = new ZombiePart("win.title", Assets.win);
		// With f_2 20 and a title f_2 of 6, the title's d is 10 − 6 = 4; its e takes half of the
		// leftover g.
		this.title.d = this.f_2 / 2 - this.title.f_2;
		this.title.e = (this.g - this.title.g) / 2;

		// Laid out as in GameOverUi: menu below the title's middle, next above it.
		float buttonY = this.title.e + this.title.g / 2f;
		this.menuButton = new a("win.button.menu", Assets.btn_menu_up, Assets.btn_menu_down);
		// Both f_2 and g shrink by the same 0.03 factor the tests' Play helper uses to tap
		// regions.
		this.menuButton.f_2 *= 0.03f;
		this.menuButton.g *= 0.03f;
		this.menuButton.d = this.title.d + this.title.f_2;
		// The buttons share d and are split around buttonY, which is title.e plus half title.g (e
		// 5 and g 4 give 7): with a scaled g of 2, menu's e is buttonY − 2.2 and next's is buttonY
		// + 0.2.
		this.menuButton.e = buttonY - 1.1f * this.menuButton.g;
		this.menuButton.q = this;

		this.nextButton = new a("win.button.next", Assets.btn_next_up, Assets.btn_next_down);
		this.nextButton.f_2 *= 0.03f;
		this.nextButton.g *= 0.03f;
		this.nextButton.d = this.menuButton.d;
		this.nextButton.e = buttonY + 0.1f * this.nextButton.g;
		this.nextButton.q = this;

		super.a(this.mask);
		super.a(this.title);
		super.a(this.menuButton);
		super.a(this.nextButton);
	}

	@Override
	protected final boolean a(float x, float y, int i) {
		// While not won, each touch handler returns false without passing the event on to its
		// children.
		return this.game.isWon() && super.a(x, y, i);
	}

	@Override
	protected final boolean c(float x, float y, int i) {
		return this.game.isWon() && super.c(x, y, i);
	}

	@Override
	protected final boolean b(float x, float y, int i) {
		return this.game.isWon() && super.b(x, y, i);
	}

	@Override
	protected final void a(float delta) {
		if (this.game.isWon())
			super.a(delta);
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p b, float parentAlpha) {
		if (this.game.isWon())
			super.a(b, parentAlpha);
	}

	@Override
	public void a(a b) {
		// Checked again here so a callback that arrives after the game has left the won state does
		// nothing.
		if (!this.game.isWon())
			return;

		if (b == this.menuButton) {
			this.game.d_3.a(((ZombieGame) this.game.d_3).chooseScene);
		} else if (b == this.nextButton) {
			this.game.startNextLevel();
		}
	}
}
