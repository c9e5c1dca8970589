// Engine stand-in (stubs/): an action run again and again, never ending by itself.
package com.midavel.ag.e.a.a;

import com.midavel.ag.e.a.a_2;
import com.midavel.ag.e.a.b_2;

public class h extends a_2 {
	private final a_2 action;

	private h(a_2 action) {
		this.action = action;
	}

	public static h a(a_2 action) {
		return new h(action);
	}

	@Override
	public void restart(b_2 actor) {
		super.restart(actor);
		action.restart(actor);
	}

	@Override
	protected boolean act(float delta) {
		if (action.step(delta)) {
			action.restart(actor);
		}
		return false;
	}

	@Override
	protected void finish() {
	}
}
