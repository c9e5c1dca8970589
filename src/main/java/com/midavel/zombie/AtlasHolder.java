/*
 * A single static slot for the Atlas that Assets.load creates; null until that call.
 */
package com.midavel.zombie;

import com.midavel.ag.graphics.g2d.Atlas;

/**
 * The atlas the game's regions and the flame's image come from; Assets.load() fills it.
 */
public final class AtlasHolder {
	public static Atlas atlas;
}
