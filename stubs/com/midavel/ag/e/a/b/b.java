// Engine stand-in (stubs/): a button's listener.
package com.midavel.ag.e.a.b;

public interface b {
	/** Called when the button is pressed and let go inside it. */
	void a(a button);
}
