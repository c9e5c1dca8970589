/*
 * Test harness that builds ZombieActivity with Robolectric and plays it: the clock moves by idling
 * the main looper, touches and the back key go through the real view and activity, and colours are
 * read by drawing the content view into a bitmap. World points become pixels by scaling with
 * game.e and game.f to 800 by 480 and flipping y, the size the tests' qualifiers give.
 */
package com.midavel.zombie;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.midavel.ag.BaseActivity;
import com.midavel.zombie.enemy.Hero;
import com.midavel.zombie.enemy.Zombie;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Starts the real activity and plays it by touches, the back key and the clock. */
final class Play {
	/**
	 * setup creates, starts and resumes the activity, so the game exists before the constructor
	 * reads it.
	 */
	final ActivityController<ZombieActivity> controller = Robolectric.buildActivity(ZombieActivity.class).setup();
	final ZombieActivity activity = controller.get();
	final ZombieGame game;

	Play() {
		try {
			// game is private in BaseActivity, so it is read by reflection; a missing field fails
			// as an AssertionError.
			java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("game");
			field.setAccessible(true);
			game = (ZombieGame) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the frames due in this many seconds of the clock. */
	Play run(double seconds) {
		// Rounded to whole milliseconds; every frame posted within that span runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
		return this;
	}

	private void touch(int action, float x, float y) {
		// With e 24, x 12 maps to pixel 400; y equal to f maps to row 0.
		long now = SystemClock.uptimeMillis();
		View view = activity.findViewById(android.R.id.content);
		// World units (y up) to view pixels (y down).
		MotionEvent event = MotionEvent.obtain(now, now, action, x / game.e * 800, 480 - y / game.f * 480, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A touch down and up at this world point. */
	Play tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return this;
	}

	/** A touch down at one world point, a drag to another and an up there. */
	Play drag(float x, float y, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		return this;
	}

	/** Runs frame by frame until done holds, for at most this many seconds; true if it came to hold. */
	boolean until(BooleanSupplier done, double seconds) {
		// Checks after each 0.016 s step, so done may be seen up to one step late; one second is
		// about 63 steps.
		for (double time = 0; time < seconds; time += 0.016) {
			run(0.016);
			if (done.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	/** Hero.state, package-private in another package: 1 fighting, 3 smiling, 4 tired, 5 hit, 6 dead. */
	int heroState() {
		try {
			java.lang.reflect.Field state = Hero.class.getDeclaredField("state");
			state.setAccessible(true);
			return state.getInt(game.gameScene.hero);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Set-up: runs until done holds, killing (Zombie.kill) the zombies that match as they come. */
	boolean killing(Predicate<Zombie> which, BooleanSupplier done, double seconds) {
		return until(() -> {
			// kill runs before done on every step, so a matching zombie is killed on the first
			// frame it is seen.
			game.gameScene.zombieManager.zombies.stream().filter(which).forEach(Zombie::kill);
			return done.getAsBoolean();
		}, seconds);
	}

	/** Presses and lets go the back key. */
	Play back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return this;
	}

	/** The colour (0xRRGGBB) the view shows at this world point (graphics mode NATIVE). */
	int pixel(float x, float y) {
		Bitmap shown = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		activity.findViewById(android.R.id.content).draw(new Canvas(shown));
		// Redraws the whole view on every call; y 0 would map to row 480, outside the bitmap, so
		// points must lie above it.
		return shown.getPixel((int) (x / game.e * 800), (int) (480 - y / game.f * 480)) & 0xffffff;
	}

	/** The colour (0xRRGGBB) of pixel x, y (y down) of one of the game's images. */
	int pixel(String image, int x, int y) {
		try (InputStream in = activity.getAssets().open("images/" + image + ".png")) {
			// Alpha is masked off so the value compares with the view's pixel.
			return BitmapFactory.decodeStream(in).getPixel(x, y) & 0xffffff;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the middle of a region drawn at x, y at the game's 0.03 scale. */
	Play tap(com.midavel.ag.graphics.g2d.u region, float x, float y) {
		// 0.015 is half the 0.03 scale, so a region with i() 100 is tapped 1.5 right of x.
		return tap(x + region.i() * 0.015f, y + region.j() * 0.015f);
	}
}
