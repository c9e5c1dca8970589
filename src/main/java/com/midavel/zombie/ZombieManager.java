/*
 * Loads scripted zombie waves from a text file into a static list of levels and plays one level
 * back. loadLevel resets the clock and cursor; spawnZombies spawns entries as elapsed time reaches
 * them and adds each zombie to both the zombies list and the scene's zombie group, and
 * removeDeadZombies and clearZombies take them out of both again. isFinished needs every entry
 * spawned and no zombie left. launchBomb aims the one Bomb at the active item with the largest d
 * that is still less than the first zombie's d.
 */
package com.midavel.zombie;

import com.midavel.ag.c.a;
import com.midavel.zombie.enemy.Bomb;
import com.midavel.zombie.enemy.Hero;
import com.midavel.zombie.enemy.JumpZombie;
import com.midavel.zombie.enemy.LadyZombie;
import com.midavel.zombie.enemy.SillyZombie;
import com.midavel.zombie.enemy.StrongZombie;
import com.midavel.zombie.enemy.ThrowZombie;
import com.midavel.zombie.enemy.Zombie;
import com.midavel.zombie.item.Item;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class ZombieManager {
	
	/**
	 * Static and only appended to by loadLevels, so each call adds its levels after any already
	 * loaded; inner lists are levels in file order, indexed by levelIndex.
	 */
	private static List<List<SpawnEntry>> levels = new ArrayList<List<SpawnEntry>>();
	
	/** 
	 * list of currently spawned zombies 
	 */
	protected List<Zombie> zombies = new ArrayList<Zombie>();

	private final GameScene gameScene;
	private com.midavel.ag.e.a.e zombieGroup;
	private com.midavel.ag.e.a.e topGroup;
	private Bomb bomb;
	private final float worldWidth;
	/**
	 * Index of the next entry of currentLevel to spawn, which is also the number already handled.
	 */
	private int spawnIndex;
	private List<SpawnEntry> currentLevel;
	private float elapsed;
	private Hero hero;
	
	public ZombieManager(GameScene gameScene) {
		zombieGroup = gameScene.zombieGroup;
		worldWidth = gameScene.d_3.e;
		hero = gameScene.hero;
		this.gameScene = gameScene;
		bomb = new Bomb(gameScene);
		topGroup = gameScene.topGroup;
	}
	
	public final void removeDeadZombies() {
		// i advances only when nothing was removed, because remove(i) moves the next zombie into
		// slot i.
		for (int i = 0; i < zombies.size();) {
			Zombie zombie = zombies.get(i);
			if (zombie.isDead()) {
				zombie.reset();
				zombies.remove(i);
				zombieGroup.b(zombie);
			} else {
				i++;
			}
		}
	}
	
	public final void updateZombies() {
		// Kills each zombie whose d is below hero.fireX and whose e is below hero.fireY.
		for (int i = 0, zombieCount = zombies.size(); i < zombieCount; i++) {
			Zombie zombie = zombies.get(i);
			if (zombie.d < hero.fireX && zombie.e < hero.fireY) {
				zombie.kill();
			}
		}
	}
	
	public final void loadLevel(int levelIndex) {
			elapsed = 0;
			spawnIndex = 0;
			// levels.get throws IndexOutOfBoundsException if fewer levels were loaded, e.g. after
			// a failed read emptied the list.
			currentLevel = levels.get(levelIndex);
	}
	
	public final void spawnZombies(float delta) {
		elapsed += delta;
		Zombie zombie;
		// Entries must be in ascending time, since the loop stops at the first one still in the
		// future; with times 0, 2, 1 the third waits until 2 is reached. Several due entries spawn
		// in one call.
		for (int i = spawnIndex, len = currentLevel.size(); i < len; i++) {
			if (currentLevel.get(i).time > elapsed) {
				return;
			}	
			zombie = null;
			// An unknown type code spawns nothing but still advances spawnIndex.
			switch (currentLevel.get(i).type) {
				case 0: 		zombie = SillyZombie.obtain(gameScene, worldWidth); break;
				case 1: 	zombie = ThrowZombie.spawn(gameScene, worldWidth, worldWidth, hero.d + hero.f_2); break;
				case 2: 		zombie = LadyZombie.obtain(gameScene, worldWidth); break;
				case 3: 		zombie = JumpZombie.obtain(gameScene, worldWidth); break;
				case 4: 	zombie = StrongZombie.spawn(gameScene, worldWidth); break;
			}
			if (zombie != null) {
				zombieGroup.a(zombie);
				zombies.add(zombie);
			}
			spawnIndex++;
		}
	}
	
	public final boolean isFinished() {
		// currentLevel is used here, so loadLevel must have run first.
		return spawnIndex >= currentLevel.size() && zombies.size() == 0;
	}
	
	public final void launchBomb(List<Item> weapons) {
		// Only the first zombie in the list is used as the reference; with no zombies nothing
		// launches.
		Zombie target = zombies.size() > 0 ? zombies.get(0) : null;
		if (target == null) {
			return;
		}		
		// e.g. active items at d 3, 7 and 12 with the zombie at 10 pick 7.
		float bestDistance = -1; 
		for (int i = 0, len = weapons.size(); i < len; i++) {
			Item weapon = weapons.get(i);
			float distance;
			if (weapon.active && !weapon.isRemoved() 
				&& (distance = weapon.d) > bestDistance 
				&& distance < target.d) {
				bestDistance = distance;
			}
		}
		// bestDistance stays -1 when no item qualifies, and a best position of 0 or below also
		// launches nothing.
		if (bestDistance > 0) {
			// A position past the world width becomes worldWidth - bomb.f_2.
			if (bestDistance > worldWidth) {
				bestDistance = worldWidth - bomb.f_2;
			}
			bomb.launch(bestDistance);
			topGroup.a(bomb);
		}
	}
	
	public final void logStatus() {
		com.midavel.ag.k.a.a("-->", "ZombieManager:" 
				+ "\n\tzombies size: " + zombies.size()
				+ "\n\tzombies group size: " + zombieGroup.d().size());
	}
	
	public final void clearZombies() {
		if (bomb.a != null) {
			bomb.a();
		}
		for (int i = 0, len = zombies.size(); i < len; i++) {
			Zombie zombie = zombies.get(i);
			zombie.reset();
			zombieGroup.b(zombie);
		}
		zombies.clear();
	}
	
	public static void loadLevels(String file){
		a handle = com.midavel.ag.k.e.b(file);
		List<SpawnEntry> currentLevel = null;
		// Format: blank lines and lines starting with # are skipped, a line starting with level
		// opens a new level, and any other line is time and type separated by whitespace, e.g. 3.5
		// 2 spawns type 2 at 3.5 seconds.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(handle.b()))) {
			while (true) {
				String line = reader.readLine();
				if (line != null) {
					line = line.trim();
					if (line.equals("") || line.startsWith("#")) {
						continue;
					}
					else if (line.startsWith("level")) {
						currentLevel = new ArrayList<SpawnEntry>();
						levels.add(currentLevel);
					} else {
						String[] parts = line.split("\\s+");
						SpawnEntry entry = new SpawnEntry(Float.parseFloat(parts[0]), Integer.parseInt(parts[1]));
						// A data line before any level line makes currentLevel null, and bad
						// numbers throw NumberFormatException; only IOException is caught here.
						currentLevel.add(entry);
					}
				} else {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace(System.err);
			// After a read error all levels are discarded, including any loaded before the error.
			levels.clear();
		}
	}
}
