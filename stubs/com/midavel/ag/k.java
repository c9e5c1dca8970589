// Engine stand-in (stubs/): the engine's globals, all the running activity: a for preferences and the
// log, b for the view's size and the last frame's delta, e for asset files.
package com.midavel.ag;

public final class k {
	public static BaseActivity a, b, e;
}
