// Engine stand-in (stubs/): the move by action.
package com.midavel.ag.e.a.a;

public class j {
	public static l a(float x, float y, float seconds) {
		return new l(x, y, seconds, true);
	}
}
