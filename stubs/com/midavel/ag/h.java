// Engine stand-in (stubs/): a task that a screen's timer runs once, delay seconds after it is scheduled.
package com.midavel.ag;

public abstract class h {
	final float delay;
	float elapsed;

	public h(float delay) {
		this.delay = delay;
	}

	public abstract void run();

	public void b() {
		elapsed = 0;
	}
}
