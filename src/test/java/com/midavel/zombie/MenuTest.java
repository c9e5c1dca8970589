/*
 * Checks the menu and the level choice on a real activity built by Play: the music and the store
 * intent, the locks drawn over level buttons, which buttons start a round, the back key's path
 * back to the menu, saved progress and the debug flag. Positions are recomputed from image sizes
 * at the 0.03 scale, and a lock is found by matching one view pixel against the lock image.
 */
package com.midavel.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.midavel.ag.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	// Where ChooseScene puts the three level buttons: the panel's x plus their offsets.
	private static final float[] LEVEL_X = {1.08f, 8.79f, 16.83f};

	@After
	public void debugOff() {
		// Undoes debugOpensEveryLevel's change, since a static field outlives the test.
		BaseActivity.e = false;
	}

	private static void savePreferences(int bestLevel, boolean sound) {
		// commit writes before the next Play is built, so the game reads these values when it
		// starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.midavel.zombie", Context.MODE_PRIVATE).edit()
				.putInt("BEST_LEVEL", bestLevel).putBoolean("SOUND_ENABLE", sound).commit();
	}

	private static boolean musicPlayed() {
		// The file SoundManager copied the music into; the shadow pool records plays by path.
		return shadowOf(SoundManager.pool).wasPathPlayed(
				new File(RuntimeEnvironment.getApplication().getCacheDir(), "menuMusic.ogg").getPath());
	}

	private static Play toLevelChoice() {
		Play play = new Play();
		play.game.a(play.game.chooseScene);
		// One second lets the switch to the level choice finish.
		return play.run(1);
	}

	/** Where the panel puts level button n: its lower left corner. */
	private static float[] levelButton(Play play, int n) {
		float panelWidth = Assets.choose_icon_background.i() * 0.03f;
		// (game.e − panelWidth) / 2: with e 24 and an 18-unit panel, panelX is 3; the y is worked
		// out the same way from game.f and then lowered by 2, and each button adds its LEVEL_X
		// offset and 3.9.
		float panelX = (play.game.e - panelWidth) / 2;
		float panelY = (play.game.f - Assets.choose_icon_background.j() * 0.03f) / 2 - 2;
		return new float[] {panelX + LEVEL_X[n], panelY + 3.9f};
	}

	/** Whether the lock is drawn over level button n. */
	private static boolean lockShown(Play play, int n) {
		float[] at = levelButton(play, n);
		float lockWidth = Assets.choose_lock.i() * 0.03f, lockHeight = Assets.choose_lock.j() * 0.03f;
		// 0.3 units in is 10 image pixels at the 0.03 scale, matching the lock's pixel x 10; the
		// match is exact, so a blend over the button reads as no lock.
		float x = at[0] + (Assets.choose_icon_scene1.i() * 0.03f - lockWidth) / 2;
		float y = at[1] + (Assets.choose_icon_scene1.j() * 0.03f - lockHeight) / 2;
		// The lock's left middle, clear of its word.
		return play.pixel(x + 0.3f, y + lockHeight / 2) == play.pixel("choose_lock", 10, Assets.choose_lock.j() / 2);
	}

	private static void tapLevel(Play play, int n) {
		float[] at = levelButton(play, n);
		// All three buttons are tapped at the middle of choose_icon_scene1's size.
		play.tap(Assets.choose_icon_scene1, at[0], at[1]).run(1);
	}

	@Test
	public void moreOpensTheStorePageAndTheMenuMusicPlays() {
		Play play = new Play().run(0.5);
		assertTrue(musicPlayed());

		float moreWidth = Assets.btn_more_up.i() * 0.03f, moreHeight = Assets.btn_more_up.j() * 0.03f;
		float playY = play.game.f - Assets.btn_play_up.j() * 0.03f - 2.7f;
		// More's point: 1.8 short of game.e and 0.36 under playY, each less More's own size.
		play.tap(Assets.btn_more_up, play.game.e - moreWidth - 1.8f, playY - moreHeight - 0.36f).run(0.5);
		Intent started = shadowOf(play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market", started.getData().getScheme());
		// Opening the store leaves the menu as the current scene.
		assertSame(play.game.menuScene, play.game.i());
	}

	@Test
	public void theMenuMusicStaysOffWhileSoundIsOff() {
		// Sound off is read from the preferences at start, so the menu music never plays.
		savePreferences(0, false);
		new Play().run(0.5);
		assertFalse(musicPlayed());
	}

	@Test
	public void aLockedLevelStartsNothingAndAnOpenOneStartsThatLevel() {
		Play play = toLevelChoice();
		assertFalse(lockShown(play, 0));
		assertTrue(lockShown(play, 1));
		assertTrue(lockShown(play, 2));

		// Tapping the locked level 1 leaves the level choice current.
		tapLevel(play, 1);
		assertSame(play.game.chooseScene, play.game.i());

		tapLevel(play, 0);
		GameScene game = play.game.gameScene;
		assertSame(game, play.game.i());
		// The top of the view must then match level 0's background, not level 1's.
		assertEquals(0, game.levelIndex);
		// The sky of the level's own background fills the top of the view.
		assertEquals(play.pixel("game_background1", 100, 10), play.pixel(12, 9));
		assertNotEquals(play.pixel("game_background2", 100, 10), play.pixel(12, 9));
	}

	@Test
	public void backReturnsToTheMenuAndClosesTheActivityFromIt() {
		Play play = toLevelChoice();
		// Back from the level choice goes to the menu without finishing.
		play.back().run(1);
		assertSame(play.game.menuScene, play.game.i());
		assertFalse(play.activity.isFinishing());

		play.game.a(play.game.chooseScene);
		tapLevel(play.run(1), 0);
		assertSame(play.game.gameScene, play.game.i());
		// Back from a round goes to the menu too, and back on the menu finishes the activity.
		play.back().run(1);
		assertSame(play.game.menuScene, play.game.i());

		play.back();
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void progressIsSavedAndTheLocksFollowIt() {
		savePreferences(1, true);
		Play play = toLevelChoice();
		assertFalse(lockShown(play, 1));
		assertTrue(lockShown(play, 2));

		// Unlocking shows on the next frame, and a new Play reads bestLevel 2 back from the
		// preferences.
		play.game.unlockLevel(1);
		play.run(0.1);
		assertFalse(lockShown(play, 2));

		Play again = toLevelChoice();
		assertEquals(2, again.game.bestLevel);
		assertFalse(lockShown(again, 2));
	}

	@Test
	public void debugOpensEveryLevel() {
		// With the flag on, level 3 is open and starts index 2 with no progress saved.
		BaseActivity.e = true;
		Play play = toLevelChoice();
		assertFalse(lockShown(play, 2));
		tapLevel(play, 2);
		assertSame(play.game.gameScene, play.game.i());
		assertEquals(2, play.game.gameScene.levelIndex);
	}
}
