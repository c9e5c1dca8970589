/*
 * Builds the game on an 800 by 480 dp screen and checks its field bounds, the menu it starts on,
 * the frame time and that tapping the play button reaches the level choice.
 */
package com.midavel.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class StartTest {

	@Test
	public void startsAtTheMenuAndPlayLeadsToTheLevelChoice() {
		Play play = new Play();
		// 24 and 14.4 are the bounds the tap below measures from.
		assertEquals(24, play.game.e, 0.001);
		assertEquals(14.4, play.game.f, 0.001);
		assertSame(play.game.menuScene, play.game.i());
		// A second with no input leaves the menu.
		play.run(1);
		assertSame(play.game.menuScene, play.game.i());
		// The frame loop runs on the main looper, one frame about every 16 ms of the clock.
		assertEquals(0.016, com.midavel.ag.k.b.e(), 0.002);

		// The tap point follows the region's size: i() and j() times 0.03, taken with 1.8 and 2.7
		// off e and f.
		float playWidth = Assets.btn_play_up.i() * 0.03f, playHeight = Assets.btn_play_up.j() * 0.03f;
		// run(1) lets the switch to the choice screen finish.
		play.tap(Assets.btn_play_up, play.game.e - playWidth - 1.8f, play.game.f - playHeight - 2.7f).run(1);
		assertSame(play.game.chooseScene, play.game.i());
	}
}
