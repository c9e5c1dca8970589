// Engine stand-in (stubs/): fixture definition.
package com.midavel.ag.physics.box2d;

public class f {
	public Shape a;
	public float b = 0.2f; // friction
	public float c; // restitution
	public float d; // density
	public final Filter f = new Filter();
}
