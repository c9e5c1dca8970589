// Engine stand-in (stubs/): rigid body on a jbox2d body.
package com.midavel.ag.physics.box2d;

import com.midavel.ag.math.g;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

public class Body {
	final org.jbox2d.dynamics.Body body;
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	// Position.
	public g a() {
		Vec2 p = body.getPosition();
		return new g(p.x, p.y);
	}

	// Angle in radians.
	public float b() {
		return body.getAngle();
	}

	// Linear velocity.
	public g c() {
		Vec2 v = body.getLinearVelocity();
		return new g(v.x, v.y);
	}

	public MassData e() {
		Vec2 centre = body.getLocalCenter();
		MassData data = new MassData();
		data.b = new g(centre.x, centre.y);
		return data;
	}

	// Adds a fixture; jbox2d copies the shape.
	public void a(f def) {
		FixtureDef fd = new FixtureDef();
		fd.shape = def.a.shape;
		fd.friction = def.b;
		fd.restitution = def.c;
		fd.density = def.d;
		fd.filter.groupIndex = def.f.c;
		fd.userData = new Fixture(this);
		body.createFixture(fd);
	}

	public void a(Object data) {
		userData = data;
	}

	public Object h() {
		return userData;
	}

	public void a(g force, g point) {
		body.applyForce(vec(force), vec(point));
	}

	public void b(g impulse, g point) {
		body.applyLinearImpulse(vec(impulse), vec(point));
	}

	public void b(g velocity) {
		body.setLinearVelocity(vec(velocity));
	}

	// Moves the body there with angle 0.
	public void a(g position) {
		body.setTransform(vec(position), 0);
	}

	public void a(float linearDamping) {
		body.setLinearDamping(linearDamping);
	}

	// Wakes the body.
	public void d() {
		body.setAwake(true);
	}

	private static Vec2 vec(g v) {
		return new Vec2(v.a, v.b);
	}
}
