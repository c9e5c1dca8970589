// Engine stand-in (stubs/): an actor of the scene, placed in its parent's coordinates, with its actions.
package com.midavel.ag.e.a;

import com.midavel.ag.graphics.g2d.p;

import java.util.ArrayList;

public class b_2 {
	public e a;
	public String b_3;
	public boolean c_3 = true;
	/** x, y, width, height, origin x and y, scale x and y, rotation in degrees. */
	public float d, e, f_2, g, h_2, i, j_2 = 1, k_2 = 1, l_2;
	public final com.midavel.ag.graphics.b m = new com.midavel.ag.graphics.b(1, 1, 1);
	final ArrayList<a_2> actions = new ArrayList<>();
	boolean removeMarked;

	public b_2(String name) {
		b_3 = name;
	}

	/** Acts: runs its actions. */
	protected void a(float delta) {
		for (a_2 action : actions.toArray(new a_2[0])) {
			if (action.step(delta)) {
				actions.remove(action);
			}
		}
	}

	/** Draws it; a plain actor draws nothing. */
	protected void a(p batch, float parentAlpha) {
	}

	/** Touch down, in its own coordinates; true when it takes the touch. */
	protected boolean a(float x, float y, int pointer) {
		return false;
	}

	/** Touch up. */
	protected boolean b(float x, float y, int pointer) {
		return false;
	}

	/** Drag. */
	protected boolean c(float x, float y, int pointer) {
		return false;
	}

	/** Removes it from its parent. */
	public void a() {
		if (a != null) {
			a.b(this);
		}
	}

	/** Clears its actions. */
	public void b() {
		actions.clear();
	}

	public void a(a_2 action) {
		action.restart(this);
		if (!actions.contains(action)) {
			actions.add(action);
		}
	}

	/** Marks it to be removed by its parent on the parent's next act. */
	public void a(boolean remove) {
		removeMarked = remove;
	}
}
