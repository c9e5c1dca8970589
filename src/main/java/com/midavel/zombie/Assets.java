/*
 * Builds one Atlas from "images" and, by reflection, fills every public static field of this class
 * with what that atlas's find returns for the field's name. load stores the atlas in AtlasHolder
 * before any lookup, so code that reads AtlasHolder.atlas or any field here must run after load;
 * until then every field is null. A new image needs only a public field whose name is its key.
 */
package com.midavel.zombie;

import com.midavel.ag.graphics.g2d.Atlas;
import com.midavel.ag.graphics.g2d.u;

import java.lang.reflect.Field;

/**
 * Every region the game draws; each field is filled from the image of the same name.
 */
public final class Assets {
	public static u menu_background, btn_play_up, btn_play_down, btn_more_up, btn_more_down;
	public static u choose_background, choose_icon_background, choose_icon_scene1, choose_icon_scene2,
			choose_icon_scene3, choose_lock;
	public static u game_background1, game_background2, game_background3, white_rect;
	public static u hero_body, hero_arm, hero_head_sleep, hero_head_fighting, hero_head_surprised,
			hero_head_smile, hero_head_tired, hero_head_hit, hero_head_dead, shield, shield_aura, firethrower;
	public static u silly_zombie_body, silly_zombie_leg_left, silly_zombie_leg_right;
	public static u lady_zombie_body, lady_zombie_leg_left, lady_zombie_leg_right;
	public static u jump_zombie_body, jump_zombie_foot_left, jump_zombie_foot_right;
	public static u strong_zombie_body, strong_zombie_leg_left, strong_zombie_leg_right, strong_zombie_arm,
			strong_zombie_bar;
	public static u throw_zombie_body, throw_zombie_leg_left, throw_zombie_leg_right, throw_zombie_arm,
			throw_zombie_shoe;
	public static u apple, basketball, bottle, cabinet, cactus, desk, extinguisher, fridge, ipad, wrench, junk,
			crate, barrel;
	public static u laser, bomb, fragment_front, fragment_back;
	public static u bg_item, shield_icon, shield_icon_background, firethrower_icon, firethrower_icon_background,
			fridge_icon, fridge_icon_background, cabinet_icon, cabinet_icon_background, life_power, life_power_line;
	public static u over, btn_menu_up, btn_menu_down, btn_retry_up, btn_retry_down, win, btn_next_up,
			btn_next_down;
	public static u end, end_line, end_title;

	public static void load() {
		// Assigned before the loop, so the holder is set even if a lookup below throws.
		AtlasHolder.atlas = new Atlas("images");
		try {
			for (Field field : Assets.class.getFields()) {
				// getFields returns every public field, so a public field of a type other than u
				// would make set throw; the null target works because every field here is static.
				field.set(null, AtlasHolder.atlas.find(field.getName()));
			}
		} catch (IllegalAccessException e) {
			// Wrapped unchecked so that load declares no reflective exception.
			throw new IllegalStateException(e);
		}
	}
}
