// Engine stand-in (stubs/): the rotate by action.
package com.midavel.ag.e.a.a;

public class p {
	public static r a(float degrees, float seconds) {
		return new r(degrees, seconds, true);
	}
}
