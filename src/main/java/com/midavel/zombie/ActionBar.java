/*
 * Builds the in-game control strip: a LifePowerBar for the hero and four TimedButton subclasses in
 * one row near the top-right, each passed to this container's a(...). updateButtons resets the bar
 * and every button's cooldown together, and isBlocked is true once the scene is lost or won.
 */
package com.midavel.zombie;

import com.midavel.zombie.enemy.Hero;

/**
 * part of UI 
 * stack all the controls like the action buttons on the top
 */
public final class ActionBar extends com.midavel.ag.e.a.h {
	
	GameScene scene;
	Hero hero;
	
	private LifePowerBar heroPanel;
	private TimedButton actionButton1;
	private TimedButton actionButton2;
	private TimedButton actionButton3;
	private TimedButton actionButton4;

	// whether the current round has ended
	static boolean isBlocked(ActionBar actionBar) {
		return actionBar.scene.isLost() || actionBar.scene.isWon();
	}

	public ActionBar(GameScene scene) {
		super(scene.d_3.e, scene.d_3.f);
		
		this.scene = scene;
		hero = scene.hero;
		heroPanel = new LifePowerBar(hero);
		a(heroPanel);
		
		float actionButtonWidth = 2.3999999f;
		float topY = 2.55f;
		float viewWidth = scene.d_3.e;
		float viewHeight = scene.d_3.f;
		// The row starts 9.6 units left of the right edge and steps by 2.4, so the fourth button
		// starts at viewWidth - 2.4; e.g. a width of 24 gives x values 14.4, 16.8, 19.2 and 21.6.
		float buttonX = viewWidth - 9.599999f;
		// All four buttons share this y, 2.55 below the view height.
		float buttonY = viewHeight - topY;

		actionButton1 = new ShieldButton(this, buttonX, buttonY);
		a(actionButton1);

		buttonX += actionButtonWidth;
		actionButton2 = new FirethrowerButton(this, buttonX, buttonY);
		a(actionButton2);

		buttonX += actionButtonWidth;
		actionButton3 = new FridgeButton(this, buttonX, buttonY);
		a(actionButton3);

		actionButton4 = new CabinetButton(this, buttonX + actionButtonWidth, buttonY);
		a(actionButton4);
	}

	public final void updateButtons() {
		heroPanel.reset();
		actionButton1.resetCooldown();
		actionButton2.resetCooldown();
		actionButton3.resetCooldown();
		actionButton4.resetCooldown();
	}

}
