// Engine stand-in (stubs/): polygon shape.
package com.midavel.ag.physics.box2d;

import com.midavel.ag.math.g;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	private final org.jbox2d.collision.shapes.PolygonShape polygon;

	public PolygonShape() {
		this(new org.jbox2d.collision.shapes.PolygonShape());
	}

	private PolygonShape(org.jbox2d.collision.shapes.PolygonShape polygon) {
		super(polygon);
		this.polygon = polygon;
	}

	// Box from half width and half height.
	public void a(float hx, float hy) {
		polygon.setAsBox(hx, hy);
	}

	public void a(g[] vertices) {
		Vec2[] points = new Vec2[vertices.length];
		for (int i = 0; i < vertices.length; i++) {
			points[i] = new Vec2(vertices[i].a, vertices[i].b);
		}
		polygon.set(points, points.length);
	}
}
