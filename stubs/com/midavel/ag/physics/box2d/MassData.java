// Engine stand-in (stubs/): mass data of a body.
package com.midavel.ag.physics.box2d;

import com.midavel.ag.math.g;

public class MassData {
	public g b; // local centre of mass
}
