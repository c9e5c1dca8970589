/*
 * A pooled Item that draws Assets.crate and gets a box body from BodyFactory; obtain takes an
 * instance from the shared pool and runs init on it, and recycle puts it back.
 */
package com.midavel.zombie.enemy.item;

import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.item.Item;

public final class CrateItem
  extends Item
{
  /**
   * Shared by every crate; the static block must stay after this initializer, because static code
   * runs in source order.
   */
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  /**
   * Never reset, so ids made by CratePool keep counting up for the life of the class.
   */
  static int count;
  
  static
  {
    fixtureDef.d = 0.5F;
    fixtureDef.c = 0.0F;
    fixtureDef.b = 0.9F;
  }
  
  private static final com.midavel.ag.utils.h pool = new CratePool();
  
  /**
   * Returns null if the pool yields nothing. init runs only on a non-null crate.
   */
  public static CrateItem obtain(GameScene level, float x, float y)
  {
    CrateItem crate = (CrateItem)pool.c();
    if (crate != null) {
      crate.init(level, x, y);
    }
    return crate;
  }
  
  public CrateItem(String id)
  {
    super(id, Assets.crate);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  /**
   * For f_2 2 and g 1 the box gets 1.9 and 0.95.
   */
  @Override
  protected final void createBody()
  {
    // The box is 95% of the sprite in both axes.
    this.body = BodyFactory.createBox(this.level.world, bodyDef, fixtureDef, this.d + this.h_2, this.e + this.i, this.f_2 * 0.95F, this.g * 0.95F);
  }
}
