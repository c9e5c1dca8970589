/*
 * Builds a physics body with a single polygon fixture. Each method places def at (x, y), creates
 * the body in the world, sets a new PolygonShape as fd.a, adds the fixture and then calls a() on
 * the shape. createBox hands the shape half the width and half the height; createPolygonBody hands
 * it the vertices as given.
 */
package com.midavel.zombie;

import com.midavel.ag.physics.box2d.Body;
import com.midavel.ag.physics.box2d.PolygonShape;
import com.midavel.ag.physics.box2d.World;
import com.midavel.ag.physics.box2d.a;

public final class BodyFactory {

	public static Body createBox(World world, a def, 
			com.midavel.ag.physics.box2d.f fd, float x, float y,
			float width, float height) {
		
		// def and fd are changed in place, so after the call they still hold this body's position
		// and shape.
		def.b_3.a(x, y);
		Body body = world.a(def);
		PolygonShape shape = new PolygonShape();
		// box shape from half width and half height
		shape.a(width * 0.5f, 0.5f * height);
		fd.a = shape;
		body.a(fd);
		shape.a();
		return body;
	}
	
	public static Body createPolygonBody(
			World world, a def, 
			com.midavel.ag.physics.box2d.f fd, float x, float y,
			com.midavel.ag.math.g[] vertices) {
		
		def.b_3.a(x, y);
		Body body = world.a(def);
		PolygonShape shape = new PolygonShape();
		shape.a(vertices);
		fd.a = shape;
		body.a(fd);
		shape.a();
		return body;
	}
}
