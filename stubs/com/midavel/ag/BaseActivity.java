// Engine stand-in (stubs/): the Android activity that runs a game: a full-screen view that shows the
// frame, a frame loop on the main looper, touches, the back key, preferences, assets and the log.
package com.midavel.ag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseActivity extends Activity {
	/** Debug: every level open and a status log each second. */
	public static boolean e = false;
	/** What the batches draw on: the frame being made. */
	public static Canvas canvas;

	private f game;
	private int width, height;
	private Bitmap frame;
	private View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long last;
	private float delta;

	private final Runnable frameLoop = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			delta = (now - last) / 1000f;
			last = now;
			canvas.drawColor(Color.BLACK);
			game.render(delta);
			view.invalidate();
			handler.postDelayed(this, 16);
		}
	};

	/** Makes the game this activity runs. */
	protected abstract f createGame();

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		k.a = k.b = k.e = this;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
		view = new View(this) {
			@Override
			protected void onDraw(Canvas target) {
				target.drawBitmap(frame, 0, 0, null);
			}
		};
		view.setOnTouchListener((touched, event) -> {
			int action = event.getActionMasked();
			int kind = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN ? 0
					: action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? 1
					: action == MotionEvent.ACTION_MOVE ? 2 : -1;
			if (kind < 0) {
				return false;
			}
			int first = kind == 2 ? 0 : event.getActionIndex(), end = kind == 2 ? event.getPointerCount() : first + 1;
			for (int n = first; n < end; n++) {
				game.touch(kind, event.getX(n) / width * game.e, (height - event.getY(n)) / height * game.f, event.getPointerId(n));
			}
			return true;
		});
		setContentView(view);
		game = createGame();
		game.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		last = SystemClock.uptimeMillis();
		handler.post(frameLoop);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frameLoop);
	}

	@Override
	public void onBackPressed() {
		if (!game.back()) {
			super.onBackPressed();
		}
	}

	public u a(String name) {
		return new u(getSharedPreferences(name, MODE_PRIVATE));
	}

	public void a(String tag, String message) {
		Log.i(tag, message);
	}

	public int c() {
		return width;
	}

	public int d() {
		return height;
	}

	public float e() {
		return delta;
	}

	public com.midavel.ag.c.a b(String path) {
		return new com.midavel.ag.c.a(path);
	}
}
