package com.midavel.zombie.enemy;

final class FragmentListener implements
		com.midavel.ag.e.a.g {
	final Fragment fragment;

	FragmentListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a() {
		// Cleared before release so a later finish() releases directly instead of using the finished
		// action.
		fragment.fadeAction = null;
		fragment.release();
	}
}
