// Engine stand-in (stubs/): collision filter of a fixture definition.
package com.midavel.ag.physics.box2d;

public class Filter {
	public short c; // group index: fixtures sharing a negative one never collide
}
