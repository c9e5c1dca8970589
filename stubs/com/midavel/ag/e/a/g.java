// Engine stand-in (stubs/): an action's listener.
package com.midavel.ag.e.a;

public interface g {
	/** Called once, when the action ends. */
	void a();
}
