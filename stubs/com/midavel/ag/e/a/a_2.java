// Engine stand-in (stubs/): an action that changes an actor over time.
package com.midavel.ag.e.a;

public abstract class a_2 {
	protected b_2 actor;
	private g listener;
	private boolean done;

	public a_2 a(g listener) {
		this.listener = listener;
		return this;
	}

	/** Sets how the action runs through its time; only timed actions use it. */
	public a_2 a(com.midavel.ag.e.a.c.a interpolator) {
		return this;
	}

	/** Ends it now: it takes its last state and its listener runs. */
	public void b() {
		if (!done) {
			finish();
			end();
		}
		if (actor != null) {
			actor.actions.remove(this);
		}
	}

	/** Readies it to run from its start on actor. */
	public void restart(b_2 actor) {
		this.actor = actor;
		done = false;
	}

	/** Runs it for delta seconds; true once it is done. */
	public boolean step(float delta) {
		if (!done && act(delta)) {
			end();
		}
		return done;
	}

	private void end() {
		done = true;
		if (listener != null) {
			listener.a();
		}
	}

	/** Advances it; true when it has ended. */
	protected abstract boolean act(float delta);

	/** Takes its last state at once. */
	protected abstract void finish();
}
