// Engine stand-in (stubs/): body type.
package com.midavel.ag.physics.box2d;

public enum b {
	StaticBody, KinematicBody, DynamicBody
}
