/*
 * Base for the pooled items, tracking placement, a removed flag, an active flag with a lifeTime
 * starting at 2.0, and an optional physics body. init places an instance, and applyImpulse builds
 * its body through the subclass's createBody. Each a(delta) update copies the body's position and
 * angle back onto the sprite fields. reset destroys the body, returns the instance to its pool
 * through recycle and clears active and lifeTime.
 */
package com.midavel.zombie.item;

import com.midavel.ag.math.g;
import com.midavel.ag.physics.box2d.Body;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.enemy.ZombiePart;

public abstract class Item
  extends ZombiePart
{
  /**
   * Static and shared by every subclass; each createBody and applyImpulse writes into it before a
   * body is made.
   */
  protected static com.midavel.ag.physics.box2d.a bodyDef;
  public Body body;
  public boolean active;
  float lifeTime = 2.0F;
  protected GameScene level;
  // half size captured at construction, used to offset the sprite from the body centre
  public final float baseHalfWidth = this.h_2;
  /**
   * Field initialisers run after ZombiePart's constructor returns, so both values are read from
   * h_2 and i as that constructor left them.
   */
  public final float baseHalfHeight = this.i;
  
  static
  {
    (bodyDef = new com.midavel.ag.physics.box2d.a()).a = com.midavel.ag.physics.box2d.b.DynamicBody;
  }
  
  public Item(String id, com.midavel.ag.graphics.g2d.u region)
  {
    super(id, region);
    this.c_3 = false;
  }
  
  private boolean removed;
  public void markRemoved()
  {
    this.removed = true;
  }
  
  public final boolean isRemoved()
  {
    return this.removed;
  }
  
  protected final void init(GameScene level, float x, float y)
  {
    this.level = level;
    this.d = (x - this.baseHalfWidth);
    this.e = y;
    this.l_2 = 0.0F;
    this.removed = false;
  }
  
  public final void applyImpulse(g impulse)
  {
    // This must come before createBody, so the new body is built from a definition already holding
    // this impulse.
    bodyDef.d.a(impulse);
    createBody();
    this.body.a(this);
  }
  
  protected abstract void recycle();
  
  protected abstract void createBody();
  
  public final void activate()
  {
    if (!this.active) {
      this.active = true;
    }
  }
  
  public final boolean isUsable()
  {
    return (this.active) && (this.lifeTime > 0.0F);
  }
  
  public void reset()
  {
    if (this.body != null)
    {
      this.level.world.a(this.body);
      this.body = null;
    }
    recycle();
    this.c_3 = false;
    this.active = false;
    this.lifeTime = 2.0F;
  }
  
  public float getWeight()
  {
    return 20.0F;
  }
  
  @Override
  protected final void a(float delta)
  {
    super.a(delta);
    // lifeTime only counts down while the item is active; with delta 0.5, four updates take it
    // from 2.0 to 0 and isUsable becomes false. It can end below zero, for example 0.3 - 0.5 =
    // -0.2.
    if ((this.active) && (this.lifeTime > 0.0F)) {
      this.lifeTime -= delta;
    }
    // keep the sprite in sync with the physics body
    if (this.body != null)
    {
      g pos = this.body.a();
      float radians = this.body.b();
      this.d = (pos.a - this.baseHalfWidth);
      this.e = (pos.b - this.baseHalfHeight);
      // 57.295776 is 180/π, so a radian angle from body.b() becomes degrees here.
      this.l_2 = (radians * 57.295776F);
    }
  }
  
  public int getDamage()
  {
    return 1;
  }
}
