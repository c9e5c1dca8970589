/*
 * Common base for scenes built on a stage sized to the game's view, with one reusable touch point.
 * Each touch callback converts screen coordinates into touchPoint through a(...) and forwards them
 * to the matching stage handler. Rendering brackets stage.a() between a.b() and a.a() when a is
 * non-null. f() calls j() on the game while the menu scene is current, and otherwise passes the
 * menu scene to a(...).
 */
package com.midavel.zombie;

public abstract class BaseScene extends com.midavel.ag.v {
	/**
	 * the stage manages all game objects to trigger their render functions
	 */
	protected com.midavel.ag.e.a.h stage;

	// shared variable to save memory
	com.midavel.ag.math.h touchPoint = new com.midavel.ag.math.h();

	public BaseScene(com.midavel.ag.f game) {
		super(game, (byte) 0);
		stage = new com.midavel.ag.e.a.h(game.e, game.f);
	}

	@Override
	public final void f() {
		if (d_3.i() == ((ZombieGame)d_3).menuScene) {
			d_3.j();
		} else {
			d_3.a(((ZombieGame)d_3).menuScene);
		}
	}

	@Override
	public void e() {
		if (a != null) {
			a.b();
		}

		stage.a();
		
		if (a != null) {
			a.a();
		}
	}

	@Override
	public void b(float delta) {
		stage.a(delta);
	}

	@Override
	public boolean a(float screenX, float screenY, int pointer, int button) {
		a(screenX, screenY, this, touchPoint);
		// The casts to int drop any fractional part before the stage sees the point.
		return stage.a((int) touchPoint.a, (int) touchPoint.b, pointer, button);
	}

	@Override
	public boolean b(float screenX, float screenY, int pointer, int button) {
		a(screenX, screenY, this, touchPoint);
		return stage.b((int) touchPoint.a, (int) touchPoint.b, pointer, button);
	}

	@Override
	public boolean a(float screenX, float screenY, int pointer) {
		a(screenX, screenY, this, touchPoint);
		return stage.a((int) touchPoint.a, (int) touchPoint.b, pointer);
	}
}
