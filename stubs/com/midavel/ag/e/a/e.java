// Engine stand-in (stubs/): a group of actors; its children stand in its coordinates and take its
// rotation about its origin and its alpha.
package com.midavel.ag.e.a;

import com.midavel.ag.graphics.g2d.p;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class e extends b_2 {
	private final ArrayList<b_2> children = new ArrayList<>();
	/** The child that took each pointer's touch down. */
	private final HashMap<Integer, b_2> touched = new HashMap<>();

	public e() {
		this(null);
	}

	public e(String name) {
		super(name);
	}

	public void a(b_2 actor) {
		actor.a();
		children.add(actor);
		actor.a = this;
	}

	public void b(b_2 actor) {
		if (children.remove(actor)) {
			actor.a = null;
		}
	}

	public List<b_2> d() {
		return children;
	}

	@Override
	protected void a(float delta) {
		super.a(delta);
		for (b_2 child : children.toArray(new b_2[0])) {
			if (child.removeMarked) {
				b(child);
			} else if (child.a == this) {
				child.a(delta);
			}
		}
	}

	@Override
	protected void a(p batch, float parentAlpha) {
		batch.push(d, e, h_2, i, j_2, k_2, l_2);
		for (b_2 child : children.toArray(new b_2[0])) {
			child.a(batch, m.i * parentAlpha);
		}
		batch.pop();
	}

	@Override
	protected boolean a(float x, float y, int pointer) {
		for (int n = children.size() - 1; n >= 0; n--) {
			b_2 child = children.get(n);
			if (child.c_3 && child.a(x - child.d, y - child.e, pointer)) {
				touched.put(pointer, child);
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean b(float x, float y, int pointer) {
		b_2 child = touched.remove(pointer);
		return child != null && child.b(x - child.d, y - child.e, pointer);
	}

	@Override
	protected boolean c(float x, float y, int pointer) {
		b_2 child = touched.get(pointer);
		return child != null && child.c(x - child.d, y - child.e, pointer);
	}
}
