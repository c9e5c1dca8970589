// Engine stand-in (stubs/): a transition between two screens.
package com.midavel.ag;

public interface w {
	/** Renders one frame of the transition. */
	void a(float delta, v first, v second);

	boolean a();

	void b();
}
