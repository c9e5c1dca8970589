// Engine stand-in (stubs/): fixture, known by its body.
package com.midavel.ag.physics.box2d;

public class Fixture {
	private final Body body;

	Fixture(Body body) {
		this.body = body;
	}

	public Body b() {
		return body;
	}
}
