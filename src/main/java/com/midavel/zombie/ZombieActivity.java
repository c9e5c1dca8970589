/*
 * Plugs the game into BaseActivity: createGame returns a new ZombieGame each time it is asked.
 */
package com.midavel.zombie;

import com.midavel.ag.BaseActivity;

/**
 * The launcher activity: runs the game full screen.
 */
public final class ZombieActivity extends BaseActivity {

	@Override
	protected final com.midavel.ag.f createGame() {
		return new ZombieGame();
	}
}
