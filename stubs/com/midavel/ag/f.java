// Engine stand-in (stubs/): the game, which makes its screens and switches between them.
package com.midavel.ag;

public abstract class f {
	/** The view's width and height in world units. */
	public float e, f;
	private v current, next;
	private w transition, running;
	private boolean catchBack;

	/** Makes the game and returns its first screen. */
	public abstract v h();

	public void g() {
		catchBack = true;
	}

	public void a(w transition) {
		this.transition = transition;
	}

	public void a(v screen) {
		a(screen, transition);
	}

	public void a(v screen, w transition) {
		screen.a();
		transition.b();
		next = screen;
		running = transition;
	}

	public v i() {
		return current;
	}

	public void j() {
		k.a.finish();
	}

	void start() {
		current = h();
		current.a();
		current.c();
	}

	void render(float delta) {
		if (running == null) {
			current.a(delta);
			return;
		}
		w shown = running;
		shown.a(delta, current, next);
		if (shown == running && shown.a()) {
			running = null;
			current = next;
			next = null;
			current.c();
		}
	}

	/** Whether the game takes the back key; the current screen then gets it. */
	boolean back() {
		if (catchBack) {
			current.f();
		}
		return catchBack;
	}

	/** A touch on the view, in world units: 0 down, 1 up, 2 drag. Dropped while a switch runs. */
	void touch(int kind, float x, float y, int pointer) {
		if (running != null) {
			return;
		}
		if (kind == 0) {
			current.a(x, y, pointer, 0);
		} else if (kind == 1) {
			current.b(x, y, pointer, 0);
		} else {
			current.a(x, y, pointer);
		}
	}
}
