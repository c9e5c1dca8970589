/*
 * A zombie sprite piece that scales its region by 0.03 and sets its origin either to its own
 * centre or to values the caller gives. setPosition, drawPart and updatePart give zombie code
 * access to d, e and the base class's two a methods.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.e.a.b.d;
import com.midavel.ag.graphics.g2d.p;
import com.midavel.ag.graphics.g2d.u;

public class ZombiePart extends d
{
	public ZombiePart(String id, u region) {
		super(id, region);
		
		// the game scaling.
		f_2 *= 0.03f;
		g *= 0.03f;
		h_2 = f_2 * 0.5f;
		i = g * 0.5f;
		c_3 = false;
	}
	
	public ZombiePart(String id, u region, float originX, float originY) {
		super(id, region);
		
		// the game scaling.
		f_2 *= 0.03f;
		g *= 0.03f;

		// Origins are used as given, without the 0.03 factor; JumpZombie passes 0.78, 0.51
		// directly.
		h_2 = originX;
		i = originY;
		c_3 = false;
	}
	
	final public void setPosition(float x, float y) {
		d = x;
		e = y;
	}
	
	public final void drawPart(p batch, float parentAlpha) {
		super.a(batch, parentAlpha);
	}
	
	public final void updatePart(float delta) {
		super.a(delta);
	}
}
