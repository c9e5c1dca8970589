// Engine stand-in (stubs/): body definition.
package com.midavel.ag.physics.box2d;

import com.midavel.ag.math.g;

public class a {
	public b a = b.StaticBody;
	public g b_3 = new g(); // position
	public g d = new g(); // initial linear velocity
	public boolean h = true; // may sleep
}
