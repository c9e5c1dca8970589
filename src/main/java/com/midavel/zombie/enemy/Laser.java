/*
 * A projectile sprite carried by a kinematic physics body. obtain takes a pooled instance, places
 * it at x, y, clears its hit flag and builds a box body through BodyFactory. It then passes the
 * vector (-7.53, 0) to that body. release returns the laser to the pool and destroys its body.
 * Each draw first copies the body's position back into d and e.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.e.a.b.d;
import com.midavel.ag.graphics.g2d.p;
import com.midavel.ag.math.g;
import com.midavel.ag.physics.box2d.Body;
import com.midavel.ag.physics.box2d.World;
import com.midavel.ag.physics.box2d.a;
import com.midavel.ag.physics.box2d.b;
import com.midavel.ag.physics.box2d.f;
import com.midavel.ag.utils.Pool;
import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;

public final class Laser extends d
{
	static int instanceCount;
	private static final Pool pool = new LaserFactory();
	
	/**
	 * Static, so every laser is built from the same definitions, which the static block configures
	 * once.
	 */
	private static final f fixtureDef = new f();
	private static final a bodyDef = new a();
	
	private Body body;
	private World world;
	
	static {
		bodyDef.a = b.KinematicBody;
		fixtureDef.f.c = -1;
	}
	
	public static Laser obtain(float x, float y, World world) {
		Laser laser = (Laser)pool.obtain();
		if(laser != null) {
			laser.d = x;
			laser.e = y;
			laser.world = world;
			laser.hit = false;
			// The box centre is d + h_2, e + i, the sprite centre, because the constructor sets
			// h_2 and i to half of f_2 and g.
			laser.body = BodyFactory.createBox(laser.world, bodyDef, 
				fixtureDef, laser.d + laser.h_2, laser.e + laser.i,
				laser.f_2 * 0.8f, laser.g * 0.5f);
			laser.body.b(laser.velocity.a(-7.5299997f,0));
			laser.body.a(laser);
		}
		return laser;
	}

	public Laser(String id) {
		super(id,Assets.laser);
		
		// The sprite is scaled by 0.03, as in ZombiePart; if f_2 starts at 100, it becomes 3 and
		// h_2 becomes 1.5.
		f_2 *= 0.03f;
		g *= 0.03f;
		
		h_2 = f_2 * 0.5f;
		i = g * 0.5f;
	}
	
	/**
	 * Set by markHit, cleared by obtain and release, and read only through isHit.
	 */
	private boolean hit;
	public final void markHit() {
		hit = true;
	}
	
	public final boolean isHit() {
		return hit;
	}
	
	public final void release() {
		pool.free(this);
		if(body != null) {
			world.a(body);
			body = null;
		}
		hit = false;
	}
	
	private g velocity = new g();
	
	@Override
	protected final void a(float delta) {
		super.a(delta);
	}
	
	@Override
	protected final void a(p batch, float parentAlpha) {
		// follow the physics body
		if(body != null) {
			g pos = body.a();
			// Subtracting the half-size turns the body centre into the corner; with h_2 = 1.5, a
			// centre x of 10 gives d = 8.5.
			d = pos.a - h_2;
			e = pos.b - i;
		}
		super.a(batch, parentAlpha);
	}
}
