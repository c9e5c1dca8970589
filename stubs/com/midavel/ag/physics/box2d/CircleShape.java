// Engine stand-in (stubs/): circle shape.
package com.midavel.ag.physics.box2d;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public void a(float radius) {
		shape.setRadius(radius);
	}
}
