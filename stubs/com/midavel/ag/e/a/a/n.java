// Engine stand-in (stubs/): a parallel action, its actions all at once until each has ended.
package com.midavel.ag.e.a.a;

import com.midavel.ag.e.a.a_2;
import com.midavel.ag.e.a.b_2;

public class n extends a_2 {
	private final a_2[] actions;

	private n(a_2[] actions) {
		this.actions = actions;
	}

	public static n a(a_2... actions) {
		return new n(actions);
	}

	@Override
	public void restart(b_2 actor) {
		super.restart(actor);
		for (a_2 action : actions) {
			action.restart(actor);
		}
	}

	@Override
	protected boolean act(float delta) {
		boolean all = true;
		for (a_2 action : actions) {
			all &= action.step(delta);
		}
		return all;
	}

	@Override
	protected void finish() {
		for (a_2 action : actions) {
			action.b();
		}
	}
}
