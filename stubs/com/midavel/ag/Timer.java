// Engine stand-in (stubs/): a screen's task timer, advanced by the screen each frame while started.
package com.midavel.ag;

import java.util.ArrayList;

public final class Timer {
	private final ArrayList<h> tasks = new ArrayList<>();
	private boolean started = true;

	/** Stops the timer and drops every task. */
	public void g() {
		started = false;
		tasks.clear();
	}

	public void h() {
		started = true;
	}

	void add(h task) {
		tasks.add(task);
	}

	void a(float delta) {
		for (h task : tasks.toArray(new h[0])) {
			if (!started) {
				return;
			}
			task.elapsed += delta;
			if (task.elapsed >= task.delay) {
				tasks.remove(task);
				task.run();
			}
		}
	}
}
