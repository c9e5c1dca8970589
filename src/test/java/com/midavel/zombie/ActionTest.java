/*
 * Drives real rounds through the Play harness and checks the action buttons, the life and power
 * bars, losing, winning and the end scene by reading pixels of the drawn view and fields of
 * GameScene and Hero. Each test calls start, which calls setSeed(1) on com.midavel.ag.math.b.c,
 * builds a fresh Play and waits for PLAYING; every later time, through at and elapsed, counts from
 * that moment. The hard-coded times, such as cooldowns ending near 15, 20, 25 and 30 s, rest on
 * that fixed start.
 */
package com.midavel.zombie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;

import com.midavel.zombie.enemy.Hero;
import com.midavel.zombie.enemy.SillyZombie;
import com.midavel.zombie.enemy.Zombie;
import com.midavel.zombie.item.CabinetItem;
import com.midavel.zombie.item.FridgeItem;
import com.midavel.zombie.item.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Action buttons, life and power bars, losing and retrying, winning and the end scene. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionTest {
	/**
	 * Button indices for press and buttonAt: button n sits 2.4 units right of button n − 1, so
	 * FRIDGE is pressed from x 19.2.
	 */
	private static final int SHIELD = 0, FIRE = 1, FRIDGE = 2, CABINET = 3;
	/**
	 * Values of Hero.state as Play.heroState reads them.
	 */
	private static final int FIGHTING = 1, SMILING = 3, TIRED = 4, DEAD = 6;
	/** Retry or Next sit above the overlay title's middle and Menu below, both from x 12. */
	private static final float UPPER_Y = 7.368f, LOWER_Y = 5.352f;

	private Play play;
	private GameScene scene;
	private Hero hero;
	/**
	 * Clock reading when the round turned PLAYING; awaitPlaying resets it, so after a retry
	 * elapsed counts from the new round.
	 */
	private long playing;

	/** Starts a round of this level as its level button does, to the frame it turns PLAYING. */
	private void start(int level) {
		com.midavel.ag.math.b.c.setSeed(1);
		play = new Play();
		scene = play.game.gameScene;
		hero = scene.hero;
		scene.setLevel(level);
		play.game.a(scene);
		awaitPlaying();
	}

	private void awaitPlaying() {
		// The round must reach PLAYING within 2.5 s of the switch, or the test fails here.
		assertTrue(play.until(() -> scene.state == GameScene.STATE_GAME_PLAYING, 2.5));
		playing = SystemClock.uptimeMillis();
	}

	/** Seconds since the round turned PLAYING. */
	private double elapsed() {
		return (SystemClock.uptimeMillis() - playing) / 1000.0;
	}

	private void at(double seconds) {
		// Absolute times: after at(1.1), at(5.5) runs the remaining 4.4 s.
		play.run(seconds - elapsed());
	}

	private void press(int button) {
		// Taps the middle of a bg_item-sized region from x 14.4 + 2.4 n, y 11.85; a button still
		// cooling down leaves the held item as it was, which the tests use as their check.
		play.tap(Assets.bg_item, 14.4f + 2.4f * button, 11.85f);
	}

	/** A flat throw of the held item; it lands about 11 units out. */
	private void throwItem() {
		// A six-unit drag to the right from (3, 3), with no rise.
		play.drag(3, 3, 9, 3);
	}

	private Item held() {
		return scene.thrownItem;
	}

	@SuppressWarnings("unchecked")
	private List<Zombie> zombies() {
		return scene.zombieManager.zombies;
	}

	private float heroPartAngle(String name) {
		// get throws if no part matches name, which fails the test at once.
		return hero.d().stream().filter(part -> part.b_3.equals(name)).findFirst().get().l_2;
	}

	private int buttonAt(int button, float y) {
		// Samples 1.08 units right of the press point, inside the same button, at a chosen height.
		return brightness(play.pixel(15.48f + 2.4f * button, y));
	}

	private static int brightness(int rgb) {
		// Sum of the three channels: 0 for black up to 765 for white.
		return (rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255);
	}

	/** Whether the life line (red) or the power line (black) reaches this share. */
	private boolean lifeAt(float share) {
		// Exact colour match: share 0.8 samples x 2.61 + 3.84 = 6.45, so a blended edge pixel
		// counts as not reached.
		return play.pixel(2.61f + 4.8f * share, 13.56f) == 0xff0000;
	}

	private boolean powerAt(float share) {
		return play.pixel(2.61f + 4.8f * share, 12.51f) == 0;
	}

	/** An overlay's mask, over the sky at 20, 10, fades in over 1.2 s (seen at 0.05, 0.6, 1.1, 1.3, 1.8). */
	private void assertMaskFadesIn() {
		int[] seen = new int[5];
		// Step lengths chosen so the cumulative times are 0.05, 0.6, 1.1, 1.3 and 1.8 s.
		double[] steps = {0.05, 0.55, 0.5, 0.2, 0.5};
		for (int i = 0; i < 5; i++) {
			seen[i] = brightness(play.run(steps[i]).pixel(20, 10));
		}
		// Strictly brighter through 1.3 s and unchanged from 1.3 to 1.8 s, so the fade must end
		// between 1.1 and 1.3 s.
		assertTrue(seen[0] < seen[1] && seen[1] < seen[2] && seen[2] < seen[3] && seen[3] == seen[4]);
	}

	/** After Retry or Next: ProgressBar, then a fresh round of this level. */
	private void assertFreshRound(int level) {
		// Each wait allows one second: first ProgressBar must become current, then it must hand
		// back the same GameScene.
		assertTrue(play.until(() -> play.game.i() instanceof ProgressBar, 1));
		assertTrue(play.until(() -> play.game.i() == scene, 1));
		assertEquals(level, scene.levelIndex);
		assertEquals(GameScene.STATE_GAME_READY, scene.state);
		// Full health and no zombies show the round was rebuilt, not resumed.
		assertEquals(100, hero.getHealth(), 0);
		assertTrue(zombies().isEmpty());
		awaitPlaying();
	}

	@Test
	public void buttonsCoolDownFromTheRoundStartUnderAShrinkingDim() {
		start(0);
		// At 1.1 s every button is still dimmed; by 5.5 s the upper sample is brighter while the
		// lower one is unchanged, so the dim shrinks from the top down.
		at(1.1);
		// Brightness near the top and the bottom of each button's dimming.
		int[] high = new int[4], low = new int[4];
		for (int button = 0; button < 4; button++) {
			high[button] = buttonAt(button, 13.65f);
			low[button] = buttonAt(button, 12.35f);
		}
		at(5.5);
		for (int button = 0; button < 4; button++) {
			assertTrue(buttonAt(button, 13.65f) > high[button] + 60);
			assertEquals(low[button], buttonAt(button, 12.35f));
		}
		at(14.8);
		// Cabinet is still cooling at 14.8 s and ready at 15.1 s, both counted from PLAYING.
		Item before = held();
		press(CABINET);
		assertSame(before, held());
		at(15.1);
		press(CABINET);
		assertTrue(held() instanceof CabinetItem);
	}

	@Test
	public void shieldKeepsDamageOffForSixSecondsUnderACyclingAura() {
		start(0);
		// Set-up: an idle hero dies before the shield is ready, so only the second zombie may reach
		// it; the others are killed as they come. It hits every 2.5 s: 70 health left, then 40.
		at(7.5);
		// The second zombie in the list is the one left alive to hit the hero.
		Zombie spared = zombies().get(1);
		Predicate<Zombie> others = zombie -> zombie != spared;
		// Health under 70 means the second hit, to 40, has landed; hit records when.
		assertTrue(play.killing(others, () -> hero.getHealth() < 70, 20));
		double hit = elapsed();
		// The colour at (1, 3) without a shield, the reference for the checks below.
		int aura = play.pixel(1, 3);
		// The return value is ignored: this only moves the clock to about 24.8 s.
		play.killing(others, () -> elapsed() > 24.8, 1);
		// Pressed before 25 s the shield is still cooling down, so the sample below is unchanged.
		press(SHIELD);
		// Tapped 2 s after a hit, the shield meets hits 0.5, 3 and 5.5 s into it, and 8 s.
		play.killing(others, () -> elapsed() > hit + 2, 2);
		assertEquals(aura, play.pixel(1, 3));
		assertTrue(elapsed() > 25);
		float health = hero.getHealth();
		// Now past 25 s: seven samples 0.1 s apart must show at least five colours, none of them
		// the plain one.
		press(SHIELD);
		Set<Integer> colours = new HashSet<>();
		for (int i = 0; i < 7; i++) {
			colours.add(play.run(0.1).pixel(1, 3));
		}
		assertFalse(colours.contains(aura));
		assertTrue(colours.size() >= 5);
		// The shield holds from hit + 2 to about hit + 8: no loss at hit + 7.9, the plain colour
		// back at hit + 8.2, and the next hit within 2 s.
		at(hit + 7.9);
		assertEquals(health, hero.getHealth(), 0);
		at(hit + 8.2);
		assertEquals(aura, play.pixel(1, 3));
		assertTrue(play.until(() -> hero.getHealth() < health, 2));
	}

	@Test
	public void flamethrowerDropsTheItemAndBurnsZombiesNearTheHero() {
		start(0);
		// Set-up: the silly zombies are killed near the hero, so that it lives to the 30 s cooldown.
		play.killing(zombie -> zombie instanceof SillyZombie && zombie.d < 6, () -> elapsed() > 29.8, 31);
		// At 29.8 s the flame is still cooling, so pressing starts no attack; silly zombies with d
		// under 6 were killed so the hero lives this long.
		press(FIRE);
		assertFalse(hero.isAttacking());
		at(30.1);
		int all = zombies().size();
		// The zombies under both fireX and fireY; the test needs some but not all, so the flame's
		// reach is really checked.
		long near = zombies().stream().filter(zombie -> zombie.d < hero.fireX && zombie.e < hero.fireY).count();
		assertTrue(near > 0 && near < all);
		Item before = held();
		// Firing drops the held item, whose a is null afterwards.
		press(FIRE);
		assertNull(held());
		assertNull(before.a);
		assertTrue(hero.isAttacking());
		play.run(0.6);
		// Within 0.6 s exactly the near zombies are gone from the list, and none left behind is
		// dead.
		assertEquals(all - near, zombies().size());
		assertTrue(zombies().stream().noneMatch(Zombie::isDead));
		// The flame, pressed at 30.1 s, is still on at 34.0 s and over by 34.3 s, when an item is
		// held again.
		at(34.0);
		assertTrue(hero.isAttacking());
		assertNull(held());
		at(34.3);
		assertFalse(hero.isAttacking());
		assertNotNull(held());
	}

	@Test
	public void fridgeAndCabinetGiveHeavyItemsWhileTheHeroCanAttack() {
		start(0);
		// Set-up: every zombie is killed as it comes, so that no hit or laser gets in the way.
		killAllUntil(() -> elapsed() > 19.8);
		Item before = held();
		// At 19.8 s the fridge is still cooling.
		press(FRIDGE);
		assertSame(before, held());
		killAllUntil(() -> elapsed() > 20.1);
		// Just after a throw no item is held, and neither fridge nor cabinet gives one then.
		throwItem();
		press(FRIDGE);
		press(CABINET);
		assertNull(held());

		// Once an item comes back, the cabinet replaces it and the replaced item's a is null.
		killAllUntil(() -> held() != null);
		before = held();
		press(CABINET);
		assertTrue(held() instanceof CabinetItem);
		assertNull(before.a);
		throwItem();

		killAllUntil(() -> held() != null);
		press(FRIDGE);
		assertTrue(held() instanceof FridgeItem);
	}

	private void killAllUntil(BooleanSupplier done) {
		assertTrue(play.killing(zombie -> true, done, 25));
	}

	@Test
	public void powerBarFollowsStaminaWhichComesBackAt12() {
		start(0);
		at(1.2);
		// The throw spends stamina: the power line still reaches 0.9 after 0.05 s but only 0.75
		// after 0.15 s, and one second after the throw stamina is back to 92 and the line past
		// 0.9.
		throwItem();
		play.run(0.05);
		assertTrue(powerAt(0.9f));
		play.run(0.1);
		assertFalse(powerAt(0.9f));
		assertTrue(powerAt(0.75f));
		play.run(0.85);
		assertEquals(92, hero.getStamina(), 0.5);
		assertTrue(powerAt(0.9f));
	}

	@Test
	public void lifeBarFollowsHealthAndAHitOnLowStaminaTires() {
		start(0);
		// After the first hit the life bar falls in steps: below 0.95 yet past 0.8 after 0.1 s,
		// below 0.75 yet past 0.65 after 0.3 s.
		assertTrue(play.until(() -> hero.getHealth() < 100, 20));
		play.run(0.1);
		assertFalse(lifeAt(0.95f));
		assertTrue(lifeAt(0.8f));
		play.run(0.2);
		assertFalse(lifeAt(0.75f));
		assertTrue(lifeAt(0.65f));
		assertEquals(FIGHTING, play.heroState());

		// Set-up: stamina spent as heavy throws would, so that the next hit finds it below 10.
		hero.drainStamina(hero.getStamina() + 36);
		// The next hit comes within 3 s and finds stamina at 10 or less; 0.3 s later the hero is
		// TIRED and cannot attack, and within 3 s it is FIGHTING again with stamina 10.
		assertTrue(play.until(() -> hero.getHealth() < 70, 3));
		assertTrue(hero.getStamina() <= 10);
		play.run(0.3);
		assertEquals(TIRED, play.heroState());
		assertFalse(hero.canAttack());
		assertTrue(play.until(() -> play.heroState() != TIRED, 3));
		assertEquals(FIGHTING, play.heroState());
		assertEquals(10, hero.getStamina(), 0.3);
	}

	@Test
	public void losingShowsTheDeathPoseAndAnOverlayWithRetryAndMenu() {
		start(0);
		at(3);
		// Before the loss the overlay takes no touch: a throw can start where Retry will be.
		play.drag(12.5f, 8, 18, 8);
		// Null shows the drag was taken as a throw, not by the overlay.
		assertNull(held());
		// Left alone, the hero dies within 30 s of the 3 s mark.
		assertTrue(play.until(scene::isLost, 30));
		assertEquals(DEAD, play.heroState());
		assertMaskFadesIn();
		// The death pose: body at 90 and the dead head at −270.
		assertEquals(90, heroPartAngle("hero.body"), 0.01);
		assertEquals(-270, heroPartAngle("hero.head.dead"), 0.01);
		// Fridge and cabinet are off cooldown, yet do nothing now.
		press(FRIDGE);
		press(CABINET);
		assertNull(held());

		// Retry sits above the title's middle, at UPPER_Y.
		play.tap(Assets.btn_retry_up, 12, UPPER_Y);
		assertFreshRound(0);
		// At 1.2 s of the new round the cabinet is cooling again, so cooldowns restart with the
		// round.
		at(1.2);
		press(CABINET);
		assertFalse(held() instanceof CabinetItem);

		// Menu, after a loss brought at once through the hero's own damage.
		hero.takeDamage(100);
		// 1.3 s lets the mask fade finish before Menu is tapped.
		play.run(1.3).tap(Assets.btn_menu_up, 12, LOWER_Y);
		assertTrue(play.until(() -> play.game.i() == play.game.chooseScene, 1));
	}

	@Test
	public void winningLevel1SoundsThenSmilesAndTheDialogNextGoesOn() {
		start(0);
		// SoundManager copies gameWin.ogg to this path, and the shadow pool records plays by path.
		String sound = new File(play.activity.getCacheDir(), "gameWin.ogg").getPath();
		// Plays: throws at the first zombie every 1.5 s, burns it near, shields when hurt.
		for (int step = 0; scene.state == GameScene.STATE_GAME_PLAYING && step < 2000; step++) {
			// At most 2000 steps of 0.05 s, 100 s of play; the win sound must not play while the
			// state is PLAYING.
			assertFalse(shadowOf(SoundManager.pool).wasPathPlayed(sound));
			play.run(0.05);
			Zombie zombie = zombies().isEmpty() ? null : zombies().get(0);
			if (zombie != null && zombie.d < hero.fireX - 1) {
				press(FIRE);
			}
			if (hero.getHealth() < 70) {
				press(SHIELD);
			}
			if (zombie != null && held() != null && step % 30 == 0) {
				// Every 30 steps, 1.5 s, the held item is thrown to land 1.5 beyond the first
				// zombie's d.
				throwAt(zombie.d + 1.5f);
			}
		}
		assertEquals(GameScene.STATE_GAME_FINISHED, scene.state);
		assertTrue(shadowOf(SoundManager.pool).wasPathPlayed(sound));
		// The smile waits: not yet after 1.9 s of FINISHED, but won and smiling within 0.2 s more.
		play.run(1.9);
		assertNotEquals(SMILING, play.heroState());
		assertTrue(play.until(scene::isWon, 0.2));
		assertEquals(SMILING, play.heroState());
		assertMaskFadesIn();
		// Winning level 0 sets bestLevel 1 both in memory and in the preferences.
		assertEquals(1, play.game.bestLevel);
		assertEquals(1, play.activity.getSharedPreferences("com.midavel.zombie", Context.MODE_PRIVATE).getInt("BEST_LEVEL", 0));

		play.tap(Assets.btn_next_up, 12, UPPER_Y);
		assertFreshRound(1);
	}

	/** Throws the held item at 34 degrees so that it comes down, about zombie-high, at x. */
	private void throwAt(float x) {
		// Keeps the longest drag, in 0.05 steps from 2.4 to 9, whose predicted landing is short of
		// x; 2.4 if none is.
		float best = 2.4f;
		for (float length = 2.4f; length <= 9; length += 0.05f) {
			float speed = 2 * length, up = speed * 0.565f;
			// For length 5: speed 10, up 5.65, the root of 31.92 + 118.8 is about 12.28, so the
			// landing is 1.8 + 8.25 × 17.93 / 18 ≈ 10.0.
			if (1.8f + speed * 0.825f * (up + (float) Math.sqrt(up * up + 118.8f)) / 18 < x) {
				best = length;
			}
		}
		// The drag keeps the formula's 0.825 to 0.565 slope; length 5 ends at (7.125, 5.825).
		play.drag(3, 3, 3 + best * 0.825f, 3 + best * 0.565f);
	}

	@Test
	public void winningLevel2DialogMenuLeadsToTheUnlockedLevel3() {
		start(1);
		// Set-up: a win by throws takes long; every zombie is killed (Zombie.kill) as it comes.
		assertTrue(play.killing(zombie -> true, scene::isWon, 40));
		// The flamethrower is off cooldown, yet does not stop the smile.
		press(FIRE);
		assertFalse(hero.isAttacking());
		assertEquals(SMILING, play.heroState());
		// Menu after the fade, then level 3's button, which the win has opened, starts index 2.
		play.run(1.3).tap(Assets.btn_menu_up, 12, LOWER_Y);
		assertTrue(play.until(() -> play.game.i() == play.game.chooseScene, 1));
		play.tap(Assets.choose_icon_scene3, 17.175f, 4);
		assertTrue(play.until(() -> play.game.i() == scene, 1));
		assertEquals(2, scene.levelIndex);
	}

	@Test
	public void winningLevel3ShowsTheEndScene() {
		start(2);
		// Set-up: as for level 2.
		assertTrue(play.killing(zombie -> true, scene::isWon, 50));
		assertEndSceneShows();
	}

	/** 1.5 s into the switch the end scene fades in: its line slides in, then its title fades in. */
	private void assertEndSceneShows() {
		play.run(1.5);
		// Something is drawn at x 20 but not yet at 10, and the title at (12, 1.56) is still
		// missing.
		assertTrue(play.until(() -> endShows(20, 3) && !endShows(10, 3), 1));
		assertFalse(endShows(12, 1.56f));
		// Once endScene is current, the line shows at 10 and is gone from 20.
		assertTrue(play.until(() -> play.game.i() == play.game.endScene, 1.5));
		assertTrue(endShows(10, 3));
		assertFalse(endShows(20, 3));
		int title = brightness(play.pixel(12, 1.56f));
		// The title brightens by more than 20 over 2 s and then holds for 0.5 s.
		assertTrue(brightness(play.run(2).pixel(12, 1.56f)) > title + 20);
		assertEquals(play.pixel(12, 1.56f), play.run(0.5).pixel(12, 1.56f));
	}

	/** The end scene shows something other than its plain background at this point. */
	private boolean endShows(float x, float y) {
		// (3, 10) serves as the plain background the other points are compared with.
		return play.pixel(x, y) != play.pixel(3, 10);
	}
}
