// Engine stand-in (stubs/): an action that starts after a delay.
package com.midavel.ag.e.a.a;

import com.midavel.ag.e.a.a_2;
import com.midavel.ag.e.a.b_2;

public class b extends a_2 {
	private final a_2 action;
	private final float delay;
	private float time;

	private b(a_2 action, float delay) {
		this.action = action;
		this.delay = delay;
	}

	public static b a(a_2 action, float delay) {
		return new b(action, delay);
	}

	@Override
	public void restart(b_2 actor) {
		super.restart(actor);
		action.restart(actor);
		time = 0;
	}

	@Override
	protected boolean act(float delta) {
		time += delta;
		return time >= delay && action.step(delta);
	}

	@Override
	protected void finish() {
		action.b();
	}
}
