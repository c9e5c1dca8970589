/*
 * Spawns pooled particles that fly off with a random velocity, fall under constant gravity and
 * leave a trail of copies behind them. obtain sets up an instance from FragmentPool and attaches a
 * timed action whose listener calls release. Each update moves d and e by velocity and samples
 * them into two TrailBuffers. Drawing replays those samples behind the front sprite.
 */
package com.midavel.zombie.enemy;

import com.midavel.ag.e.a.b_2;
import com.midavel.zombie.Assets;

public final class Fragment extends b_2 {
	
	private final TrailBuffer trailX = new TrailBuffer(this);
	
	private final TrailBuffer trailY = new TrailBuffer(this);
	
	private static final com.midavel.ag.utils.h pool = new FragmentPool();
	
	private static float gravity = -12f;
	
	// 位移速度
	private float velocityX;
	private float velocityY;
	
	private float elapsed;
	/**
	 * Set and cleared by FragmentPool, so a fragment released twice enters the pool only once.
	 */
	boolean pooled;
	
	static int idCounter;
	
	// 片段生成
	public static Fragment obtain(float x, float y) {
		final Fragment fragment = (Fragment) pool.c();
		if (null != fragment) {
			// 设置片段的位置
			fragment.d = x;
			fragment.e = y;
			
			// 速率随机
			final float velocity = com.midavel.ag.math.b.a(200, 300) * 0.03f;
			// 角度随机
			final float angle = com.midavel.ag.math.b.a(-90, 90);
			fragment.velocityX = com.midavel.ag.math.b.c(angle) * velocity;
			fragment.velocityY = com.midavel.ag.math.b.d(angle) * velocity;
			
			fragment.m.i = 1f;
			
			// 动作结束后由监听器释放片段
			fragment.fadeAction = com.midavel.ag.e.a.a.f.c(com.midavel.ag.math.b.b(1.2f, 1.5f))
					.a(com.midavel.ag.e.a.c.a.b(
					4f
					)).a(fragment.completionListener);
			
			fragment.a(fragment.fadeAction);
		}
		return fragment;
	}

	public Fragment(String name) {
		super(name);
	}
	
	com.midavel.ag.e.a.a_2 fadeAction;
	
	com.midavel.ag.e.a.g completionListener = new FragmentListener(this);
	
	// 片段的大小
	private final float frontWidth = Assets.fragment_front.g * 0.03f;
	private final float frontHeight = Assets.fragment_front.h * 0.03f;
	private final float backWidth = Assets.fragment_back.g * 0.03f;
	private final float backHeight = Assets.fragment_back.h * 0.03f;
	// 居中
	private final float backOffsetX = (frontWidth - backWidth) / 2f;
	/**
	 * Half the size difference on each axis, so a back sprite drawn at a trail point plus these
	 * offsets sits centered in the front sprite's box. For example, widths of 1.2 and 0.6 give an
	 * X offset of 0.3.
	 */
	private final float backOffsetY = (frontHeight - backHeight) / 2f;
	
	// 片段释放
	final void release() {
		pool.a(this);
		
		trailX.clear();
		trailY.clear();
		elapsed = 0f;
		a();
	}
	
	// 调用这个方法才能释放
	public final void finish() {
		// While a fade action is attached, the call goes to that action instead, and release comes
		// later from the completion listener. Without an attached action the fragment is released
		// at once.
		if (null != fadeAction) {
			fadeAction.b();
		}else{
			release();
		}
	}

	@Override
	protected final boolean a(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean c(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean b(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.p batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, 
				m.i * parentAlpha);
		
		// Stops one short, skipping the newest sample so back sprites appear only behind the
		// current position; with an empty buffer count is -1 and nothing is drawn.
		final int count = trailX.count - 1;
		for (int i = 0; i < count; i++) {
			final float x = trailX.get(i) +backOffsetX;
			final float y = trailY.get(i) + backOffsetY;
			batch.a(Assets.fragment_back, x, y, backWidth, backHeight);
		}
		
		batch.a(Assets.fragment_front, d, e, frontWidth, frontHeight);
	}

	@Override
	protected final void a(float delta) {
		// 当前的速率
		velocityY += gravity * delta;
		// 当前的位置
		d += velocityX * delta;
		e += velocityY * delta;
		
		elapsed += delta;
		
		if (elapsed >= 0.03f) {
			elapsed = 0f;
			trailX.push(this.d);
			trailY.push(this.e);
		}
		
		super.a(delta);
	}

}
