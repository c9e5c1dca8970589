// Engine stand-in (stubs/): physics world on a jbox2d world.
package com.midavel.ag.physics.box2d;

import com.midavel.ag.math.g;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;

public class World {
	private final org.jbox2d.dynamics.World world;

	public World(g gravity) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.a, gravity.b));
	}

	// Clears forces.
	public void b() {
		world.clearForces();
	}

	// Sets the contact listener; it hears begin contact only.
	public void a(final d listener) {
		world.setContactListener(new ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.a(new Contact(contact));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, Manifold oldManifold) {
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, ContactImpulse impulse) {
			}
		});
	}

	public Body a(a def) {
		BodyDef bd = new BodyDef();
		bd.type = switch (def.a) {
			case StaticBody -> BodyType.STATIC;
			case KinematicBody -> BodyType.KINEMATIC;
			case DynamicBody -> BodyType.DYNAMIC;
		};
		bd.position.set(def.b_3.a, def.b_3.b);
		bd.linearVelocity.set(def.d.a, def.d.b);
		bd.allowSleep = def.h;
		return new Body(world.createBody(bd));
	}

	// Destroys a body.
	public void a(Body body) {
		world.destroyBody(body.body);
	}

	// Steps the world by delta seconds.
	public void a(float delta) {
		world.step(delta, 8, 3);
	}

	// Number of bodies.
	public int a() {
		return world.getBodyCount();
	}
}
