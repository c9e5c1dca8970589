/*
 * Plays whole rounds through Play with a frame clock kept by this test, and checks spawn times,
 * zombie moves and attacks, thrown items, lasers, bombs and the debug log. Each test starts from a
 * fresh, seeded Play, adds its own levels to ZombieManager's private static list, enters one with
 * play() (or setLevel and game.a), then advances frames with until, runTo and run. All helpers
 * share play, scene and clock, and private fields are read by reflection.
 */
package com.midavel.zombie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.e.a.b_2;
import com.midavel.zombie.enemy.*;
import com.midavel.zombie.item.*;

import java.io.File;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** A round of play in the running activity, by touches and the clock (a frame each 16 ms). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundTest {
	private static final int PLAYING = GameScene.STATE_GAME_PLAYING, FINISHED = GameScene.STATE_GAME_FINISHED;
	private Play play;
	private GameScene scene;
	/**
	 * Seconds stepped by this test, 0.016 per step and summed in double, so it drifts slightly
	 * from exact multiples; runTo's 0.001 slack absorbs that.
	 */
	private double clock;

	@Before
	public void start() {
		// Set before Play is built, so every test starts from seed 1 from setup on.
		com.midavel.ag.math.b.c.setSeed(1);
		play = new Play();
		// The same scene serves every round of a test; play() only changes its level and switches
		// to it.
		scene = play.game.gameScene;
	}

	@After
	public void debugOff() {
		// The flag is static, so it outlives this instance; resetting it keeps
		// debugLogsTheStatusEachSecond from leaving it on for later tests.
		BaseActivity.e = false;
	}

	/** Adds a level of (seconds, type) pairs to the loaded ones (private) and returns its index. */
	private static int level(float... entries) {
		// The list is static, so levels added by earlier tests stay; callers use only the index
		// returned here.
		List<List<SpawnEntry>> levels = ReflectionHelpers.getStaticField(ZombieManager.class, "levels");
		List<SpawnEntry> level = new ArrayList<>();
		// Entries go in pairs, so an odd count throws ArrayIndexOutOfBoundsException at entries[i
		// + 1]; the type is cast from float, dropping any fraction. level(0.5f, 9, 1, 0) adds type
		// 9 at 0.5 s and type 0 at 1 s.
		for (int i = 0; i < entries.length; i += 2) {
			level.add(new SpawnEntry(entries[i], (int) entries[i + 1]));
		}
		levels.add(level);
		return levels.size() - 1;
	}

	/** Switches to the level as its button does, then plays to PLAYING, where the clock starts. */
	private void play(int level) {
		scene.setLevel(level);
		play.game.a(scene);
		// The clock is zeroed only after PLAYING is seen, so test times count from the first
		// PLAYING frame.
		until(() -> scene.state == PLAYING, 2);
		clock = 0;
	}

	/** Plays a level of one zombie of this type, in at 0.1 s, and returns it. */
	private Zombie spawn(int type) {
		play(level(0.1f, type));
		// runTo stops at the first frame past 0.099 s, the seventh, at 0.112 s.
		runTo(0.1);
		// Throws IndexOutOfBoundsException if nothing has spawned by then.
		return zombies().get(0);
	}

	private void step() {
		// The game and the clock always advance by the same 0.016 s.
		play.run(0.016);
		clock += 0.016;
	}

	/** Runs a frame; true when the zombie starts a leap in it. */
	private boolean leaps(Zombie zombie) {
		// Comparing before and after one step counts only the frame where the value first goes
		// above 1, so a leap lasting many frames is seen once.
		boolean rising = zombie.physicsBody.c().b > 1;
		step();
		return !rising && zombie.physicsBody.c().b > 1;
	}

	/** Runs frames till done, failing after so many seconds. */
	private void until(BooleanSupplier done, double seconds) {
		// done is checked before each step, so if it already holds no frame runs; otherwise about
		// seconds / 0.016 frames run before the assertion fails.
		for (double end = clock + seconds; !done.getAsBoolean(); step()) {
			assertTrue("timed out at " + clock, clock < end);
		}
	}

	private void runTo(double time) {
		// From clock 0, runTo(5.05) stops after 316 frames, at 5.056; the 99 s budget is never the
		// limit here.
		until(() -> clock > time - 0.001, 99);
	}

	private void run(double seconds) {
		// Measured from the current clock, so earlier overshoot is kept: run(0.95) then run(0.1)
		// from 0 stop at 0.96 and 1.072.
		runTo(clock + seconds);
	}

	private int played(String sound) {
		// Robolectric's SoundPool shadow counts plays per loaded path; the count only grows, so
		// tests compare it with an exact total or an earlier reading.
		return shadowOf(SoundManager.pool).getPathPlaybacks(new File(play.activity.getCacheDir(), sound + ".ogg").getPath()).size();
	}

	private float health() {
		return scene.hero.getHealth();
	}

	private List<Zombie> zombies() {
		// The manager's own list, not a copy, so it shows spawns and removals from later steps.
		return scene.zombieManager.zombies;
	}

	private <T> List<T> top(Class<T> type) {
		// toList gives an unmodifiable snapshot; call again after stepping.
		return scene.topGroup.d().stream().filter(type::isInstance).map(type::cast).toList();
	}

	/** The items on the field, not the one held. */
	private List<Item> items() {
		// The held item is in the same group, so it is dropped by identity; anything in the group
		// that is not an Item makes the cast throw.
		return scene.itemGroup.d().stream().filter(item -> item != scene.thrownItem).map(Item.class::cast).toList();
	}

	/** Checks that of the items before, those on the ground in reach of x (by left, middle or right) went and those
	 * well beyond are left, some of each; returns how many went. */
	private int smashed(List<Item> before, float x, double reach) {
		List<Item> left = items();
		for (Item item : before) {
			// far is the distance from x to the nearest of item.d, item.d + h_2 and item.d + f_2,
			// less reach: x = 10, reach 1.8, d = 11, h_2 = 0.5, f_2 = 1 give 1, 1.5, 2 and far =
			// -0.8.
			double far = Math.min(Math.abs(x - item.d), Math.min(Math.abs(x - item.d - item.h_2), Math.abs(x - item.d - item.f_2))) - reach;
			// At least 0.3 inside reach with e below 1.2 it must be gone; at least 0.3 outside it
			// must remain; in the band, or in reach but higher, either passes.
			assertTrue(far < -0.3 && item.e < 1.2 ? !left.contains(item) : far < 0.3 || left.contains(item));
		}
		// At least one smashed and one left, so smashing all or none fails.
		assertTrue(left.size() > 0 && left.size() < before.size());
		return before.size() - left.size();
	}

	/** A drag of this length and angle (degrees) on the field. */
	private void fling(double length, double degrees) {
		double r = Math.toRadians(degrees);
		// 0 degrees points along +x and 90 along +y: fling(7, 36) ends near (13.663, 10.114),
		// fling(5, 180) at (3, 6).
		play.drag(8, 6, (float) (8 + length * Math.cos(r)), (float) (6 + length * Math.sin(r)));
	}

	@Test
	public void roundIsReadyASecondAfterTheScreenShowsThenPlaysThenTheHeroFightsWithAnItem() {
		scene.setLevel(0);
		play.game.a(scene);
		// The clock is not zeroed, so the runs below count from the frame the scene became
		// current.
		until(() -> play.game.i() == scene, 1);
		// This and run(0.1) bracket the switch to PLAYING within a frame either way, as 0.9 and
		// 0.15 below bracket the first held item.
		run(0.95);
		assertEquals(GameScene.STATE_GAME_READY, scene.state);
		run(0.1);
		assertEquals(PLAYING, scene.state);
		assertEquals(1, played("heroSurprised"));
		assertFalse(scene.zombieManager.isFinished()); // a level is loaded
		run(0.9);
		assertFalse(scene.hero.canAttack() || scene.thrownItem != null);
		run(0.15);
		assertTrue(scene.hero.canAttack() && scene.thrownItem != null);
	}

	@Test
	public void levelOneSpawnsEachEntryOnTimeAtTheRightEdgeAndFinishesWhenAllAreDead() {
		play(0);
		// Each time is checked 0.05 s, about three frames, either side.
		float[] times = {2, 7, 12, 18, 24, 30};
		Class<?>[] types = {SillyZombie.class, SillyZombie.class, JumpZombie.class, LadyZombie.class, ThrowZombie.class, StrongZombie.class};
		for (int i = 0; i < times.length; i++) {
			runTo(times[i] - 0.05);
			assertTrue(zombies().isEmpty() && scene.state == PLAYING);
			runTo(times[i] + 0.05);
			assertTrue(zombies().size() == 1 && types[i].isInstance(zombies().get(0)));
			// 24 is also play.game.e as StartTest checks it.
			assertEquals(24, zombies().get(0).d, 0.1);
			// Killing each before the next is due keeps exactly one listed.
			zombies().get(0).kill();
		}
		// The last kill is near 30.05 s; FINISHED comes between 0.4 and 0.6 s later.
		run(0.4);
		assertEquals(PLAYING, scene.state);
		run(0.2);
		assertEquals(FINISHED, scene.state);
	}

	@Test
	public void levelLinesOpenLevelsAndAnUnknownTypeSpawnsNothing() {
		play(1);
		runTo(5.05);
		assertEquals(2, zombies().size());
		assertTrue(zombies().get(0) instanceof SillyZombie && zombies().get(1) instanceof JumpZombie);
		// Type 9 is unknown; the round still spawns the type 0 entry and finishes once it is dead.
		play(level(0.5f, 9, 1, 0));
		runTo(0.6);
		assertTrue(zombies().isEmpty());
		runTo(1.05);
		assertEquals(1, zombies().size());
		zombies().get(0).kill();
		runTo(1.7);
		assertEquals(FINISHED, scene.state);
	}

	@Test
	public void sillyAndJumpWalkInTheJumpLeapsEvery2sATouchCosts30Every2_5s() {
		Zombie first = spawn(3);
		while (!leaps(first)) {
			assertTrue(clock < 2.2);
		}
		// About 2 s after it spawns at 0.112 s.
		assertEquals(2.1, clock, 0.05);
		run(1); // then the next round takes it back from the pool
		play(level(0.1f, 0, 0.1f, 3));
		runTo(0.1);
		Zombie silly = zombies().get(0), jump = zombies().get(1);
		double leap = clock;
		while (health() == 100) {
			float sillyX = silly.d, jumpX = jump.d;
			if (leaps(jump)) {
				assertEquals(2, clock - leap, 0.05);
				leap = clock;
			}
			// Neither may move right by more than 0.01 in a frame, and damage must come by 16 s.
			assertTrue(silly.d <= sillyX + 0.01 && jump.d <= jumpX + 0.01 && clock < 16);
		}
		// The first touch costs 30, comes from the silly zombie near 2.7 while the jump zombie is
		// short of 11 and between leaps.
		assertTrue(health() == 70 && Math.abs(silly.d - 2.7) < 0.2 && clock - leap < 2 && jump.d < 11);
		// 2.4 then 0.2 s bracket the 2.5 s wait: 70 stays, then 40.
		run(2.4);
		assertEquals(70, health(), 0);
		run(0.2);
		assertEquals(40, health(), 0);
	}

	@Test
	public void ladyFiresLeftEvery3To8sWhileAliveALaserReachingTheHeroCosts25() {
		Zombie lady = spawn(2);
		double fired = clock;
		for (int shot = 1; shot <= 2; shot++) {
			// The budget is computed outside the lambda, making fired + 8.05 an absolute deadline;
			// with the 2.95 check below each shot falls 3 to 8 s after the last.
			until(() -> top(Laser.class).size() == 1, fired + 8.05 - clock);
			assertTrue(clock - fired > 2.95);
			fired = clock;
			Laser laser = top(Laser.class).get(0);
			float x = lady.d;
			run(1);
			// After a second the laser's d is about 7.53 less than the lady's d when it was seen,
			// within 0.2.
			assertEquals(x - 7.53, laser.d, 0.2);
			until(() -> top(Laser.class).isEmpty(), 3);
			assertEquals(100 - 25 * shot, health(), 0);
		}
		// Killing her just before a shot falls due shows, by the count after 1 s, that a dead lady
		// does not fire.
		until(() -> ReflectionHelpers.<Float>getField(lady, "laserTimer") < 0.25, 8); // her next shot is due (private)
		lady.kill();
		run(1);
		assertEquals(2, played("zombieLaser"));
	}

	@Test
	public void atMostThreeLasersFlyAndNoneOnceTheHeroIsDead() {
		// Four ladies at once, so more than three lasers could be due together.
		play(level(0.1f, 2, 0.1f, 2, 0.1f, 2, 0.1f, 2));
		int most = 0;
		while (!scene.hero.isDead()) {
			step();
			most = Math.max(most, top(Laser.class).size());
			assertTrue(clock < 20);
		}
		assertEquals(3, most);
		int fired = played("zombieLaser");
		// 8.05 s is past the longest gap between shots.
		run(8.05);
		assertEquals(fired, played("zombieLaser"));
	}

	@Test
	public void throwZombieStopsFarRightAndLobsItsShoeOnceFor17() {
		Zombie thrower = spawn(1);
		until(() -> thrower.physicsBody.c().a < -0.5, 3);
		// The two waits see c().a fall below -0.5 and come back above -0.05, bracketing the stop.
		until(() -> thrower.physicsBody.c().a > -0.05, 8);
		assertTrue(thrower.d > 17);
		assertEquals(0, played("throwSound"));
		until(() -> health() < 100, 4);
		// One throw, 100 − 17 = 83.
		assertTrue(health() == 83 && played("throwSound") == 1);
		float x = thrower.d;
		run(4);
		assertTrue(thrower.d < x - 2 && health() == 83 && played("throwSound") == 1); // walking on
	}

	@Test
	public void strongZombieStoppedSwingsItsBarAndSmashesItemsWithin1_8() {
		Zombie strong = spawn(4);
		// Six throws near 7 at 36 degrees put items on the ground in its path; each waits for a
		// held item and more than 40 stamina.
		for (float length : new float[] {7, 7.5f, 6.5f, 8, 6, 7}) {
			until(() -> scene.thrownItem != null && scene.hero.getStamina() > 40, 3);
			fling(length, 36);
		}
		until(() -> strong.physicsBody.c().a < -0.5, 3);
		until(() -> strong.physicsBody.c().a > -0.05, 10);
		assertEquals(1, played("zombieStrike"));
		List<Item> before = items();
		run(0.4);
		// Ten fragments per smashed item, reach measured from 0.9 below strong.d.
		assertEquals(10 * smashed(before, strong.d - 0.9f, 1.8), top(Fragment.class).size());
	}

	@Test
	public void dragRightThrowsTheItemAsTheDragGivesTheNextComesOnceTheArmIsDown() {
		// The only zombie is due at 99 s, so the field stays empty.
		play(level(99, 0));
		until(() -> scene.thrownItem != null, 1.2);
		Item held = scene.thrownItem;
		play.drag(15.6f, 12.9f, 20, 12.9f); // from the shield button, on the action bar
		fling(5, 180);
		assertSame(held, scene.thrownItem); // not thrown

		// get() throws NoSuchElementException if no part is named hero.arm.
		b_2 arm = scene.armGroup.d().stream().filter(part -> part.b_3.equals("hero.arm")).findFirst().get();
		scene.spawnItem(ItemType.Cabinet); // as its button does
		// length, angle; the speed along x and y, the weight: in range, too long and steep, too short and low
		for (double[] drag : new double[][] {{4.5, 30, 7.794, 4.5, 40}, {20, 60, 14.562, 10.58, 20}, {1, -30, 4.8, 0, 20}}) {
			Item item = scene.thrownItem;
			float stamina = scene.hero.getStamina();
			fling(drag[0], drag[1]);
			assertEquals(drag[2], item.body.c().a, 0.01);
			assertEquals(drag[3], item.body.c().b, 0.01);
			assertEquals(stamina - drag[4], scene.hero.getStamina(), 0.01);
			run(0.15);
			assertEquals(15, arm.l_2, 0.1);
			assertFalse(item.isUsable()); // in flight, though it set off touching the hero
			assertFalse(scene.hero.canAttack() || scene.thrownItem != null);
			until(() -> scene.thrownItem != null, 0.5);
			assertEquals(95, arm.l_2, 0.1);
		}
	}

	@Test
	public void usableItemTakesItsDamageFromAZombieOncePer0_7sTheDeadLeaveIn0_5s() {
		Zombie silly = spawn(0);
		until(() -> silly.d < 17, 6);
		scene.spawnItem(ItemType.Cabinet); // as its button does; damage 2
		Item cabinet = scene.thrownItem;
		// touched is the first frame the cabinet is active, spent the first after that it is not
		// usable, hit the frame the last hit sound was seen.
		double touched = 0, spent = 0, hit = 0;
		int hits = 0;
		while (played("zombieDie") == 0) {
			if (scene.thrownItem != null) {
				fling(7, 36);
			}
			// Hits are sampled every three frames, so a 0.7 s gap can read as about 0.652, hence
			// the 0.65 bound.
			for (int i = 0; i < 3; i++) {
				step();
				touched = touched == 0 && cabinet.active ? clock : touched;
				spent = touched > 0 && spent == 0 && !cabinet.isUsable() ? clock : spent;
			}
			if (played("zombieHit") + played("zombieDie") > hits) {
				assertTrue(clock - hit > 0.65);
				hit = clock;
				hits++;
			}
			assertTrue(clock < 15);
		}
		// Usable for about 2 s after first becoming active.
		assertEquals(2, spent - touched, 0.05);
		assertEquals(3, hits); // 4 health: 2 for the cabinet, then 1 and 1
		runTo(hit + 0.4);
		assertTrue(zombies().contains(silly));
		runTo(hit + 0.6);
		assertTrue(zombies().isEmpty());
	}

	@Test
	public void itemsLeavingTheScreenAreDropped() {
		play(level(99, 0));
		int dropped = 0;
		List<b_2> seen = List.of();
		while (clock < 5) {
			// Drags of 20 come out capped, as in dragRight, sending items off the right side.
			if (scene.thrownItem != null && scene.hero.getStamina() > 30) {
				fling(20, 36);
			}
			step();
			for (b_2 item : seen) {
				if (!scene.itemGroup.d().contains(item)) {
					assertTrue(item.d > 24); // dropped once wholly past the right edge
					dropped++;
				}
			}
			// The copy keeps last frame's members, so a drop is seen on the frame it happens.
			seen = List.copyOf(scene.itemGroup.d());
		}
		assertTrue(dropped > 0 && top(Fragment.class).isEmpty());
	}

	@Test
	public void laserBreaksAnItemIntoTenFragmentsACabinetAtHitTwoAFridgeAtThree() {
		play(level(99, 0));
		List<Item> targets = new ArrayList<>();
		// null throws the next item as it comes; targets.size() is 1, 2, 3 after each add, giving
		// drags 6.5, 4.75 and 3.
		for (ItemType type : new ItemType[] {ItemType.Fridge, ItemType.Cabinet, null}) {
			until(() -> scene.thrownItem != null, 1);
			if (type != null) {
				scene.spawnItem(type); // as its button does
			}
			targets.add(scene.thrownItem);
			fling(8.25 - 1.75 * targets.size(), 36); // the fridge farthest
		}
		run(2);
		int[] hits = {3, 2, 1};
		for (int t = 0; t < 3; t++) {
			Item item = targets.get(t);
			for (int hit = 1; hit <= hits[t]; hit++) {
				int fragments = top(Fragment.class).size();
				scene.fireLaser(item.d + item.f_2 - 0.5f, 0.7f); // a laser as a lady fires it, low, at the item
				until(() -> top(Laser.class).isEmpty(), 0.3);
				assertEquals(hit == hits[t], !items().contains(item));
				// Earlier fragments stay, so the count is compared with this hit's start:
				// unchanged until the breaking hit, then ten more.
				assertEquals(hit == hits[t] ? fragments + 10 : fragments, top(Fragment.class).size());
			}
		}
	}

	@Test
	public void bombFliesAtTheItemNearestLeftOfTheFirstZombieClearsWithin3_84AndShakes() {
		scene.setLevel(level(14, 0));
		play.game.a(scene); // the round starts with the switch
		// Not waiting for PLAYING, so 19.5 s includes the ready part.
		clock = 0;
		for (double length : new double[] {1, 5, 6.5}) {
			until(() -> scene.thrownItem != null, 3);
			fling(length, 36);
		}
		runTo(19.5);
		assertTrue(top(Bomb.class).isEmpty());
		until(() -> top(Bomb.class).size() == 1, 1.5);
		assertEquals(30, ReflectionHelpers.<Float>getField(scene, "bombTimeout"), 0.02); // its (private) timer starts again
		double launched = clock;
		Bomb bomb = top(Bomb.class).get(0);
		List<Item> before = items();
		// The item with the largest d below the first zombie's d.
		Item target = before.stream().filter(item -> item.d < zombies().get(0).d).max((a, b) -> Float.compare(a.d, b.d)).get();
		until(() -> top(Bomb.class).isEmpty(), 1.5);
		assertTrue(Math.abs(target.d - bomb.d) < 0.5 && bomb.e < 0.6 && played("explode") == 1);
		float timer = ReflectionHelpers.getField(scene, "bombTimeout"); // drawn anew, 10 to 30
		// Differing by over 0.1 from 30 less the elapsed time shows the timer was drawn anew, not
		// left counting.
		assertTrue(timer >= 10 && timer <= 30 && Math.abs(30 - (clock - launched) - timer) > 0.1);
		assertNotEquals(7.2, scene.b_3.a.b, 0.01);
		assertEquals(2, smashed(before, bomb.d, 3.84)); // all but the shortest throw
		// Two smashed items at ten each.
		assertEquals(20, top(Fragment.class).size());
		run(0.3);
		assertEquals(7.2, scene.b_3.a.b, 0.001);
	}

	@Test
	public void debugLogsTheStatusEachSecond() {
		play(level(0.1f, 0));
		runTo(1.1);
		assertTrue(ShadowLog.getLogsForTag("-->").isEmpty());
		BaseActivity.e = true;
		// Three seconds of logging pass between 1.1 and 4.2 s.
		runTo(4.2);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("-->");
		assertEquals(3 * 5, logs.size()); // each a heading, then zombies, items, lasers and bodies
		// Entry 1 is the first batch's zombies line, after its heading.
		assertTrue(logs.get(1).msg.contains("zombies size: 1"));
	}
}
