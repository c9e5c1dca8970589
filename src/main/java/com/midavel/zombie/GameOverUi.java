/*
 * Game-over overlay holding a mask, a title image, and menu and retry buttons. Every input,
 * a(float) and draw override returns early or returns false unless game.isLost(), so the overlay
 * stays inert while play continues. The button callback switches to chooseScene or restarts the
 * level.
 */
package com.midavel.zombie;

import com.midavel.ag.e.a.b.a;
import com.midavel.zombie.enemy.ZombiePart;

public final class GameOverUi extends com.midavel.ag.e.a.e implements com.midavel.ag.e.a.b.b {
	// 遮罩
	private com.midavel.ag.e.a.b.d mask;
	// 背景图标
	private ZombiePart title;
	// chooseScene button
	private a menuButton;
	// retry button
	private a retryButton;
	private GameScene game;

	public GameOverUi(GameScene gameScene) {
		super("over.ui");
		this.game = gameScene;
		// The group takes d_3.e and d_3.f from the scene, and the mask copies them.
		this.f_2 =gameScene.d_3.e;
		this.g = gameScene.d_3.f;
		this.mask = new com.midavel.ag.e.a.b.d(
				"over.mask",
				Assets.white_rect);

		this.mask.f_2 = this.f_2;
		this.mask.g = this.g;
		this.mask.m.a();

		this.title = new ZombiePart(
				"over.title",
				Assets.over);

		// The title's right edge lands on half of f_2, and the buttons start at that edge.
		// Example: f_2 16 and title.f_2 6 give title.d 2 and button x 8.
		this.title.d = this.f_2 / 2 - this.title.f_2;
		this.title.e = (this.g - this.title.g) / 2;

		// buttonY is the title's vertical middle. Menu goes 1.1 of its height below it, and retry
		// goes 0.1 of its height above it, leaving a 0.2-height gap centred on buttonY when the
		// heights match.
		float buttonY = this.title.e + this.title.g / 2f;
		this.menuButton = new a(
				"over.button.menu",
				Assets.btn_menu_up,
				Assets.btn_menu_down);

		// Button sizes are scaled by 0.03, the factor used for every asset size in these screens.
		this.menuButton.f_2 *= 0.03f;
		this.menuButton.g *= 0.03f;
		this.menuButton.d = this.title.d + this.title.f_2;
		this.menuButton.e = buttonY - 1.1f * this.menuButton.g;
		this.menuButton.q = this;

		this.retryButton = new a(
				"over.button.retry",
				Assets.btn_retry_up,
				Assets.btn_retry_down);

		this.retryButton.f_2 *= 0.03f;
		this.retryButton.g *= 0.03f;
		this.retryButton.d = this.menuButton.d;
		this.retryButton.e = buttonY + 0.1f * this.retryButton.g;
		this.retryButton.q = this;

		super.a(this.mask);
		super.a(this.title);
		super.a(this.menuButton);
		super.a(this.retryButton);

	}

	@Override
	protected final boolean a(float x, float y, int i) {
		if (!this.game.isLost())
			return false;
		return super.a(x, y, i);
	}

	@Override
	protected final boolean c(float x, float y, int i) {
		if (!this.game.isLost())
			return false;
		return super.c(x, y, i);
	}

	@Override
	protected final boolean b(float x, float y, int i) {
		if (!this.game.isLost())
			return false;
		return super.b(x, y, i);
	}

	@Override
	protected final void a(float delta) {
		if (!this.game.isLost())
			return;
		super.a(delta);
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p b, float parentAlpha) {
		if (!this.game.isLost())
			return;
		super.a(b, parentAlpha);
	}

	@Override
	public void a(a b) {
		if (!this.game.isLost())
			return;
		
		// Buttons are matched by identity, not by name.
		if (b == this.menuButton) {
			this.game.d_3.a(
					((ZombieGame)this.game.d_3).chooseScene);
		} else if (b == this.retryButton) {
			this.game.restartLevel();
		}
	}

}
