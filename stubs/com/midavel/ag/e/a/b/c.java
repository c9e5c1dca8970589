// Engine stand-in (stubs/): the menu's button, a plain button.
package com.midavel.ag.e.a.b;

import com.midavel.ag.graphics.g2d.u;

public class c extends a {
	public c(String name, u up, u down) {
		super(name, up, down);
	}
}
