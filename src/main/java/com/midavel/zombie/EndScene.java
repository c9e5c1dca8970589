/*
 * Ending screen: sets a background, places the title at a fixed spot with m.i set to 0, and puts a
 * line image at x equal to the view width. The line gets an l.a action built from 6.3, its own y
 * and 1, chained to an EndLineCallback that then acts on the title. Entering the scene plays the
 * menu music.
 */
package com.midavel.zombie;

import com.midavel.zombie.enemy.ZombiePart;

/**
 * 结束场景，通关后显示。
 *
 */
public final class EndScene extends BaseScene {

	public EndScene(com.midavel.ag.f game) {
		super(game);

		a(Assets.end);
		
		ZombiePart endTitle = new ZombiePart("end.title", Assets.end_title);
		endTitle.d = 8.55f;
		endTitle.e = 0.9f;
		endTitle.m.i = 0;
		
		ZombiePart endLine = new ZombiePart("end.line", Assets.end_line);
		endLine.d = game.e;
		endLine.e = 1.0f + 1.5f + 0.05f;
		endLine.a(com.midavel.ag.e.a.a.l.a(6.2999997f, endLine.e, 1f)
		           .a(new EndLineCallback(this, endTitle)));
		
		stage.a(endLine);
		
		stage.a(endTitle);
	}
	
	@Override
	public final void c() {
		super.c();
		SoundManager.play(SoundManager.menuMusic);
	}
}
