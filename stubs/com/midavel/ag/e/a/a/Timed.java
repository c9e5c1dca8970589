// Engine stand-in (stubs/): an action that runs for a number of seconds, from a start to an end state.
package com.midavel.ag.e.a.a;

import com.midavel.ag.e.a.a_2;
import com.midavel.ag.e.a.b_2;

public abstract class Timed extends a_2 {
	private final float seconds;
	private float time;
	private boolean begun;
	private com.midavel.ag.e.a.c.a interpolator;

	Timed(float seconds) {
		this.seconds = seconds;
	}

	@Override
	public a_2 a(com.midavel.ag.e.a.c.a interpolator) {
		this.interpolator = interpolator;
		return this;
	}

	@Override
	public void restart(b_2 actor) {
		super.restart(actor);
		time = 0;
		begun = false;
	}

	@Override
	protected boolean act(float delta) {
		if (!begun) {
			begun = true;
			begin();
		}
		time += delta;
		float done = seconds <= 0 ? 1 : Math.min(1, time / seconds);
		update(interpolator == null ? done : interpolator.apply(done));
		return done >= 1;
	}

	@Override
	protected void finish() {
		if (!begun) {
			begin();
		}
		update(1);
	}

	/** Takes the start state from the actor. */
	abstract void begin();

	/** Sets the state at this part of the way, 0 to 1. */
	abstract void update(float part);
}
