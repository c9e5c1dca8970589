/*
 * The factory names each Fragment "fragment." plus an increasing idCounter. The pooled flag turns
 * a repeat return of the same fragment into a no-op, and c() clears it on every handout.
 */
package com.midavel.zombie.enemy;

final class FragmentPool extends com.midavel.ag.utils.h {

	@Override
	protected final Object a() {
		return new Fragment("fragment." + Fragment.idCounter++);
	}

	@Override
	public final void a(Object object) {
		Fragment fragment = (Fragment) object;
		if (!fragment.pooled) {
			super.a(fragment);
			fragment.pooled = true;
		}
	}

	@Override
	public final Object c() {
		Fragment fragment = (Fragment) super.c();
		fragment.pooled = false;
		return fragment;
	}
}
