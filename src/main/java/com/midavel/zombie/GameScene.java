/*
 * Runs one level of play: a physics world with gravity -18 and a ground box, the hero, zombie,
 * item and laser managers, and an ActionBar that also holds the game-over and win dialogs. state
 * goes from READY (set by a()) to PLAYING when ResumeTask runs, to FINISHED when the zombie
 * manager reports the wave done, and EndWaveTask then calls onWin; onLose sets LOST. Each frame
 * steps the world, runs the bomb timer and camera shake, spawns and removes zombies and keeps an
 * item in the hero's hand. Touches the controls ignore start a drag whose rightward release throws
 * that item.
 */
package com.midavel.zombie;

import android.os.SystemClock;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.physics.box2d.World;
import com.midavel.zombie.enemy.Bomb;
import com.midavel.zombie.enemy.Hero;
import com.midavel.zombie.item.Item;
import com.midavel.zombie.item.ItemType;

public final class GameScene extends BaseScene {
	
	// ---- state constants ----
	static final int STATE_GAME_READY = 0;
	static final int STATE_GAME_PLAYING = 1;
	static final int STATE_GAME_LOST = 2;
	static final int STATE_GAME_WON = 3;
	static final int STATE_GAME_FINISHED = 4;
	/**
	 * Seconds before the first bomb of a round; a() resets the timer to this.
	 */
	private static final float INITIAL_BOMB_TIME = 20;
	/**
	 * Delay set after a timer-driven launch; onBombExploded then replaces it with
	 * com.midavel.ag.math.b.b(10, 30).
	 */
	private static final float BOMB_INTERVAL = 30;
	/**
	 * Frames of camera shake after an explosion; see the shake step in b for how the amplitude
	 * changes.
	 */
	private static final int SHAKE_FRAMES = 10;

	protected com.midavel.ag.e.a.e zombieGroup = new com.midavel.ag.e.a.e("group.zombies");
	protected com.midavel.ag.e.a.e itemGroup = new com.midavel.ag.e.a.e("group.items");
	protected com.midavel.ag.e.a.e topGroup = new com.midavel.ag.e.a.e("group.top");
	public com.midavel.ag.e.a.e armGroup = new com.midavel.ag.e.a.e("group.hero.arm");

	private com.midavel.ag.graphics.g2d.u background;

	// indicate wheter the scene is in ready, playing, lost,
	// won or finished status
	int state = STATE_GAME_READY;

	// time remaining until the bomb is dropped on the items
	private float bombTimeout = INITIAL_BOMB_TIME;

	// helper variables to controls the gameplay
	private com.midavel.ag.math.g touchVector = new com.midavel.ag.math.g();
	/**
	 * Screen position where the current drag started; the release compares its x with touchX to
	 * decide whether to throw.
	 */
	private float touchX;
	private float touchY;
	private long touchUpTime;
	private long touchStartTime;
	/**
	 * True from a touch-down that no control consumed until its release; while set, moves and the
	 * release skip the controls.
	 */
	private boolean dragging = false;

	// tasks
	com.midavel.ag.h startWaveTask = new StartWaveTask(this);
	private com.midavel.ag.h resumeTask = new ResumeTask(this);
	private com.midavel.ag.h endWaveTask = new EndWaveTask(this);

	// various game object managers
	public World world = new World(new com.midavel.ag.math.g(0.0f, -18.0f));
	public Hero hero;
	ZombieManager zombieManager;
	private ItemManager weaponManager;
	private LaserManager laserManager;

	private ActionBar controls;
	private GameOverUi gameOverUi;
	private WinDialog winDialog;
	/**
	 * Item held by the hero, null when none; b spawns a new one when it is null and the hero can
	 * attack, and a throw, onLose, onWin or useFirethrower clears it.
	 */
	protected Item thrownItem;

	private FadeTransition fade;
	private ProgressBar progressBar;
	
	public int levelIndex;

	/**
	 * Frames of shake left, set to SHAKE_FRAMES by onBombExploded and counted down in b.
	 */
	private int shakeCount;

	public GameScene(com.midavel.ag.f game) {
		super(game);

		world.b();
		world.a(new ContactHandler(this));

		com.midavel.ag.physics.box2d.f def = new com.midavel.ag.physics.box2d.f();
		def.b = 0.5f;
		// The ground is twice the view width across and 0.6 tall at y 0.3; the same 0.6 is the
		// offsetY by which e() enlarges the background.
		BodyFactory.createBox(world, new com.midavel.ag.physics.box2d.a(), def, d_3.e * 0.5f, 0.29999998f, d_3.e * 2, 0.59999996f);

		hero = new Hero(this);
		zombieManager = new ZombieManager(this);
		weaponManager = new ItemManager(this);
		laserManager = new LaserManager(this);

		stage.a(b_3);
		stage.a(zombieGroup);
		stage.a(hero);
		stage.a(itemGroup);
		stage.a(topGroup);
		
		// The arm group starts at the hero's position.
		armGroup.d = hero.d;
		armGroup.e = hero.e;
		
		stage.a(armGroup);

		// gameOverUi and winDialog are passed to the ActionBar rather than to the stage.
		controls = new ActionBar(this);

		gameOverUi = new GameOverUi(this);
		controls.a(gameOverUi);

		winDialog = new WinDialog(this);
		controls.a(winDialog);

		// Fade-in used by restartLevel and startNextLevel when switching to the progress bar.
		fade = new FadeTransition(Assets.white_rect, true);

		progressBar = new ProgressBar(game);
	}

	@Override
	public final void b(float deltaTime) {
		// The world steps before the stage update, so actors read body positions from this frame's
		// step.
		world.a(deltaTime);
		super.b(deltaTime);

		// Controls are not updated during READY, the delay before ResumeTask switches to PLAYING.
		if (state != STATE_GAME_READY) {
			controls.a(deltaTime);
		}
		weaponManager.updateItems();
		laserManager.update();
		
		// Counts down in every state. After a launch, onBombExploded replaces the fixed 30 with a
		// value bounded by 10 and 30.
		bombTimeout -= deltaTime;
		// The timer restarts at 30 even if launchBomb finds no zombie and launches nothing; it
		// also counts down outside PLAYING.
		if (bombTimeout < 0) {
			bombTimeout = BOMB_INTERVAL;
			zombieManager.launchBomb(weaponManager.items);
		}

		// shake the camera after a bomb explodes
		if (shakeCount > 0) {
			shakeCount--;
			float sign = shakeCount % 2 == 0 ? 1 : -1;
			// Sign flips each frame and the offset shrinks: the first frame gives 0.3 / (10 - 9) =
			// 0.3, the next 0.15, the last 0.3 / 10 = 0.03.
			float amp = 0.29999998f / (SHAKE_FRAMES - shakeCount);
			b_3.a.b = d_3.f * 0.5f + amp * sign;
		} else if (b_3.a.b != d_3.f * 0.5f) {
			b_3.a.b = d_3.f * 0.5f;
		}

		// Zombies are checked against the hero's fire area only while the hero is attacking.
		if (hero.isAttacking()) {
			zombieManager.updateZombies();
		}
		
		zombieManager.removeDeadZombies();
		
		if (STATE_GAME_PLAYING == state) {
			zombieManager.spawnZombies(deltaTime);
		}
		
		// Spawns at hero.d + hero.h_2 and 0.9 of hero.g above hero.e, the same spot spawnItem
		// uses.
		if (thrownItem == null && hero.canAttack()) {
			thrownItem = weaponManager.spawnRandom(hero.d + hero.h_2, hero.e + hero.g * 0.9f);
		}

		// Switching to FINISHED stops spawning and keeps this block from running again; the win is
		// applied by EndWaveTask, reset with b() before it is scheduled.
		if (STATE_GAME_PLAYING == state && zombieManager.isFinished()) {
			state = STATE_GAME_FINISHED;
			endWaveTask.b();
			a(endWaveTask);
			SoundManager.play(SoundManager.gameWin);
		}

		// Logs manager and world state about once per second while BaseActivity.e is true.
		if (BaseActivity.e) {
			debugTimer += deltaTime;
			if (debugTimer > 1) {
				debugTimer = 0;
				com.midavel.ag.k.a.a("-->", "---------- debug ----------");
				zombieManager.logStatus();
				weaponManager.logState();
				laserManager.logState();
				com.midavel.ag.k.a.a("-->", "bodies in the world: " + world.a());
			}
		}
	}

	private float debugTimer;

	@Override
	public final void c() {
		super.c();

		hero.setSleeping();

		// ResumeTask later switches to PLAYING and loads the level's spawn list.
		a(resumeTask);

		c.h();

		SoundManager.stopMusic(SoundManager.menuMusic);
	}
	
	public final void setLevel(int levelIndex) {
		this.levelIndex = levelIndex;
		// Only indices 0 to 2 have their own background; any other falls back to the first.
		switch (levelIndex) {
		case 0: background = Assets.game_background1; break;
		case 1: background = Assets.game_background2; break;
		case 2: background = Assets.game_background3; break;
		default: background = Assets.game_background1; break;
		}
	}

	@Override
	public final void a() {
		super.a();
		state = STATE_GAME_READY;
		hero.respawn();

		zombieManager.clearZombies();
		weaponManager.clear();
		laserManager.clear();

		controls.updateButtons();

		dragging = false;
		thrownItem = null;
		shakeCount = 0;

		bombTimeout = INITIAL_BOMB_TIME;

		startWaveTask.b();
		resumeTask.b();

		c.g();
	}

	public final void onLose() {
		// Guarded so repeated losses do not restart the dialog action; the held item is dropped on
		// every call.
		if (STATE_GAME_LOST != state) {
			state = STATE_GAME_LOST;
			gameOverUi.m.i = 0;
			gameOverUi.a(com.midavel.ag.e.a.a.d.c(1.2f));
			c.g();
		}
		if (thrownItem != null) {
			weaponManager.remove(thrownItem);
			thrownItem = null;
		}
	}
	
	public final void restartLevel() {
		// Restart and next level both go through the progress bar with the fade, passing the
		// current index or the next one.
		progressBar.setProgress(levelIndex);
		d_3.a(progressBar, fade);
	}
	
	public final void startNextLevel() {
		progressBar.setProgress(levelIndex + 1);
		d_3.a(progressBar, fade);
	}

	public final boolean isLost() {
		return STATE_GAME_LOST == state;
	}

	public final boolean isWon() {
		return STATE_GAME_WON == state;
	}

	public final void onWin() {
		if (STATE_GAME_WON != state) {
			state = STATE_GAME_WON;
			winDialog.m.i = 0;
			// Levels 0 and 1 show the win dialog and unlock the next level; index 2 or above
			// switches to the end scene with a t transition built from 3.0.
			if (levelIndex < 2) {
				winDialog.a(com.midavel.ag.e.a.a.d.c(1.2f));
				((ZombieGame)d_3).unlockLevel(levelIndex);
			} else {
				d_3.a(((ZombieGame)d_3).endScene, new com.midavel.ag.t(3.0f, Assets.white_rect, com.midavel.ag.graphics.b.b));
			}
			c.g();
		}
		if (thrownItem != null) {
			weaponManager.remove(thrownItem);
			thrownItem = null;
		}
	}

	public final void useFirethrower() {
		// The held item is removed first, so the hero starts the attack with nothing in hand.
		if (thrownItem != null) {
			weaponManager.remove(thrownItem);
			thrownItem = null;
		}
		hero.startAttack();
	}

	@Override
	public final void e() {

		a.c();
		// draw the background behind the stage
		float offsetY = 0.59999996f;
		float viewPortWidth = b_3.j;
		// The background is 0.6 taller than the viewport and centred on the camera's x; its y is
		// (k_2 - (k_2 + 0.6)) / 2 = -0.3, so 0.3 of it lies below the view.
		float viewPortHeight = b_3.k_2 + offsetY;
		a.a(background, b_3.a.a - viewPortWidth * 0.5f, (b_3.k_2 - viewPortHeight) * 0.5f , viewPortWidth, viewPortHeight);
		super.e();
		
		// The controls are drawn after the scene.
		controls.a();
	}

	public final void fireLaser(float x, float y) {
		laserManager.fire(x, y);
	}

	public final void onBombExploded(Bomb bomb) {
		SoundManager.play(SoundManager.explode);
		// Restarts the shake and replaces the bomb delay that the timer set.
		shakeCount = SHAKE_FRAMES;
		weaponManager.onBombExploded(bomb);
		bombTimeout = com.midavel.ag.math.b.b(BOMB_INTERVAL/3, BOMB_INTERVAL);
	}

	public final void spawnItem(ItemType type) {
		// spawnFor receives the current held item, and its result becomes the new one.
		thrownItem = weaponManager.spawnFor(type, hero.d + hero.h_2, hero.e + hero.g * 0.9f, thrownItem);
	}
	
	public final void smashItems(float x) {
		weaponManager.hitAt(x);
	}
	
	@Override
	public final boolean a(float screenX, float screenY, int pointer, int button) {
		// A touch that no control consumes starts a drag; the start is kept in screen coordinates
		// because the release compares raw screen positions.
		dragging = false;
		a(screenX, screenY, this, touchPoint);
		boolean ret = controls.a((int) touchPoint.a, (int) touchPoint.b, pointer, button);
		if (!ret) {
			dragging = true;
			touchStartTime = SystemClock.uptimeMillis();
			touchX = screenX;
			touchY = screenY;
		}
		return ret;
	}
	
	@Override
	public final boolean b(float screenX, float screenY, int pointer, int button) {
		boolean ret;
		if (dragging) {
			dragging = false;
			touchUpTime = SystemClock.uptimeMillis();
			// Only a release to the right of the start throws: the aim from start to end goes into
			// touchVector, the item gets that impulse and the hero loses stamina by its weight. A
			// leftward release throws nothing but is still consumed.
			if (screenX > touchX) {
				if (thrownItem != null) {
					Hero.computeAimAngle(touchX, touchY, screenX, screenY, touchVector);
					thrownItem.applyImpulse(touchVector);
					hero.drainStamina(thrownItem.getWeight());
					thrownItem = null;
					hero.raiseArm();
				}
			}
			ret = true;
		} else {
			a(screenX, screenY, this, touchPoint);
			ret = controls.b((int) touchPoint.a, (int) touchPoint.b, pointer, button);
		}
		return ret;
	}
	
	@Override
	public final boolean a(float screenX, float screenY, int pointer) {
		boolean ret;
		// During a drag, moves are consumed without reaching the controls.
		if (dragging) {
			ret = true;
		} else {
			a(screenX, screenY, this, touchPoint);
			ret = controls.a((int) touchPoint.a, (int) touchPoint.b, pointer);
		}
		return ret;
	}
}
