/*
 * Keeps the items list in step with itemGroup. spawnRandom and spawnFor obtain an item, add it to
 * both and attach the action from t.a(1, 1, 0.1f). updateItems drops items outside 0..maxX and
 * shatters removed ones into ten Fragments in the top group. removeNear does the same for items
 * close to a bomb or a hit. Every removal goes through removeAt, which calls reset and a() before
 * dropping the entry.
 */
package com.midavel.zombie;

import com.midavel.ag.e.a.b_2;
import com.midavel.zombie.enemy.Bomb;
import com.midavel.zombie.enemy.Fragment;
import com.midavel.zombie.item.AppleItem;
import com.midavel.zombie.enemy.item.BarrelItem;
import com.midavel.zombie.item.BasketballItem;
import com.midavel.zombie.item.BottleItem;
import com.midavel.zombie.item.CabinetItem;
import com.midavel.zombie.item.CactusItem;
import com.midavel.zombie.enemy.item.CrateItem;
import com.midavel.zombie.item.DeskItem;
import com.midavel.zombie.item.ExtinguisherItem;
import com.midavel.zombie.item.FridgeItem;
import com.midavel.zombie.item.IPadItem;
import com.midavel.zombie.item.Item;
import com.midavel.zombie.item.ItemType;
import com.midavel.zombie.enemy.item.JunkItem;
import com.midavel.zombie.item.WrenchItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemManager {

	private GameScene game;
	private com.midavel.ag.e.a.e itemGroup;
	private com.midavel.ag.e.a.e effectGroup;
	protected List<Item> items = new ArrayList<Item>();
	/**
	 * Taken from d_3.e at construction.
	 */
	private final float maxX;

	public ItemManager(GameScene gameScene) {
		this.itemGroup = gameScene.itemGroup;
		this.effectGroup = gameScene.topGroup;
		this.maxX = gameScene.d_3.e;
		this.game = gameScene;
	}

	public final void updateItems() {
		// i advances only when the item stays, because a removal shifts the next item into slot i.
		for (int i = 0; i < this.items.size();) {
			Item item = this.items.get(i);
			// An item is off-range when its left d passes maxX or d + f_2 drops below 0. Such
			// items are removed without fragments.
			if (item.d > maxX || item.d + item.f_2 < 0) {
				this.removeAt(item, i);
				continue;
			}
			if (item.isRemoved()) {
				this.removeAt(item, i);
				// Fragments start at (d + h_2, e + i) of the removed item.
				float fragmentX = item.d + item.h_2;
				float fragmentY = item.e + item.i;
				for (int j = 0; j < 10; j++) {
					this.effectGroup.a(Fragment.obtain(fragmentX, fragmentY));
				}
				continue;
			}
			i++;
		}
	}

	public final void remove(Item item) {
		if (item == null)
			return;
		this.removeAt(item, -1);
	}

	private void removeAt(Item item, int i) {
		item.reset();
		item.a();
		// For i of 0 or below, including the -1 passed by remove and spawnFor, removal is by
		// equality. An item not in the list leaves it unchanged.
		if (i > 0)
			this.items.remove(i);
		else
			this.items.remove(item);
	}

	private void addItem(Item item) {
		this.itemGroup.a(item);
		this.items.add(item);
		item.j_2 = 0;
		item.k_2 = 0;
		item.a(com.midavel.ag.e.a.a.t.a(1, 1, 0.1f));

	}

	/**
	 * An item is near when the closest of d, d + h_2 and d + f_2 is within region of x, and the
	 * closest of e, e + i and e + g is within region of 0.6. Example: x 5, region 1.8, d 3, h_2 1,
	 * f_2 2 give an x distance of 0; e 0, i 0.5, g 1 give 0.1, so the item is removed.
	 */
	private void removeNear(float x, float region) {
		boolean near;
		final Item thrown = this.game.thrownItem;

		for (int i = 0; i < this.items.size();) {
			Item item = this.items.get(i);
			// The game's thrownItem is never removed here.
			if (thrown != null && item.equals(thrown)) {
				i++;
				continue;
			}

			float ldist = Math.abs(x - item.d);
			float rdist = Math.abs(x - (item.d + item.h_2));
			float rdist2= Math.abs(x - (item.d + item.f_2));

			float udist = Math.abs(0.59999996f - item.e);
			float udist2 = Math.abs(0.59999996f
					- (item.e + item.i));
			float udist3 = Math.abs(0.59999996f
					- (item.e + item.g));

			float xdist = Math.min(Math.min(ldist, rdist), rdist2);
			float ydist = Math.min(Math.min(udist, udist2), udist3);
			near = xdist < region && ydist < region;

			if (near) {
				this.removeAt(item, i);
				float fragmentX = item.d + item.h_2;
				float fragmentY = item.e + item.i;
				for (int j = 0; j < 10; j++) {
					this.effectGroup.a(Fragment.obtain(fragmentX, fragmentY));
				}

			} else {
				i++;
			}
		}
	}
	
	public final void onBombExploded(Bomb bomb) {
		// Bombs clear items within 3.84, a wider region than the 1.8 used by hitAt.
		this.removeNear(bomb.d, 3.84f);
	}
	
	public final void hitAt(float x) {
		this.removeNear(x, 1.8f);
	}

	public final Item spawnRandom(float startX, float startY) {
		Item result = null;
		// For a draw in 0..109, % 11 yields 0..10 with ten draws per residue, so each of the
		// eleven cases is equally likely.
		switch (com.midavel.ag.math.b.c.nextInt(110) % 11) {
		case 0:
			result = BasketballItem.obtain(this.game,
					startX, startY);
			break;
		case 1:
			result = JunkItem.obtain(this.game,
					startX, startY);
			break;
		case 2:
			result = AppleItem.obtain(this.game,
					startX, startY);
			break;
		case 3:
			result = BottleItem.obtain(this.game,
					startX, startY);
			break;
		case 4:
			result = CactusItem.obtain(this.game,
					startX, startY);
			break;
		case 5:
			result = DeskItem.obtain(this.game,
					startX, startY);
			break;
		case 6:
			result = ExtinguisherItem.obtain(this.game,
					startX, startY);
			break;
		case 7:
			result = IPadItem.obtain(this.game,
					startX, startY);
			break;
		case 8:
			result = CrateItem.obtain(this.game,
					startX, startY);
			break;
		case 9:
			result = WrenchItem.obtain(this.game,
					startX, startY);
			break;
		case 10:
			result = BarrelItem.obtain(this.game,
					startX, startY);
			break;
		}
		if (result != null)
			this.addItem(result);
		return result;
	}

	public final Item spawnFor(ItemType type, float startX,
			float startY, Item held) {
		// The held item is removed before its replacement spawns.
		if (held != null)
			this.removeAt(held, -1);

		Item result = null;
		// Only Cabinet and Fridge produce an item. Any other type still removes held and returns
		// null.
		if (type == ItemType.Cabinet) {
			result = CabinetItem.obtain(this.game,
					startX, startY);
		} else if (type == ItemType.Fridge) {
            result = FridgeItem.obtain(this.game,
              startX, startY);
        }
		if (result != null)
			this.addItem(result);
		return result;
	}

	public final void logState() {
		com.midavel.ag.k.a.a("-->", 
				"ItemManager:\n" +
				"\titems size: " + this.items.size() + "\n" +
				"\titems group size: " + this.itemGroup.d().size());
	}

	public final void clear() {
		// Removing from the end lets removeAt use the last index each time.
		while (this.items.size() > 0) {
			int i = this.items.size() - 1;
			this.removeAt(this.items.get(i), i);
		}
		List<b_2> list = this.effectGroup.d();
		// i advances only past non-Fragments, so the loop ends only if finish or a() takes the
		// fragment out of this list.
		for (int i = 0; i < list.size();) {
			b_2 a = list.get(i);
			if (a instanceof Fragment) {
				((Fragment) a).finish();
				a.a();
			} else i++;
		}
	}
}
