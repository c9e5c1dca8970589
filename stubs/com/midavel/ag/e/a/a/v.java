// Engine stand-in (stubs/): a sequence, its actions one after another.
package com.midavel.ag.e.a.a;

import com.midavel.ag.e.a.a_2;
import com.midavel.ag.e.a.b_2;

public class v extends a_2 {
	private final a_2[] actions;
	private int index;

	private v(a_2[] actions) {
		this.actions = actions;
	}

	public static v a(a_2... actions) {
		return new v(actions);
	}

	@Override
	public void restart(b_2 actor) {
		super.restart(actor);
		index = 0;
		for (a_2 action : actions) {
			action.restart(actor);
		}
	}

	@Override
	protected boolean act(float delta) {
		if (actions[index].step(delta)) {
			index++;
		}
		return index == actions.length;
	}

	@Override
	protected void finish() {
		for (; index < actions.length; index++) {
			actions[index].b();
		}
	}
}
