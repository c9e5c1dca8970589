// Engine stand-in (stubs/): the fade out action.
package com.midavel.ag.e.a.a;

public class f {
	public static d c(float seconds) {
		return new d(0, seconds);
	}
}
