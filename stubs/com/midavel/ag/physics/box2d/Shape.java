// Engine stand-in (stubs/): shape base, holding the jbox2d shape.
package com.midavel.ag.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	// Dispose: nothing to free, jbox2d copies the shape into each fixture.
	public void a() {
	}
}
