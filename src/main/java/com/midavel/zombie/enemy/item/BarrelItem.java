/*
 * A pooled Item that draws Assets.barrel and gets a box body from BodyFactory; obtain takes an
 * instance from the shared pool and runs init on it, and recycle puts it back.
 */
package com.midavel.zombie.enemy.item;

import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.item.Item;

public final class BarrelItem
  extends Item
{
  /**
   * One fixture definition shared by every barrel; the static block below sets its values and must
   * stay after this initializer, because static code runs in source order.
   */
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  /**
   * Never reset, so ids made by BarrelPool keep counting up for the life of the class.
   */
  static int count;
  
  static
  {
    fixtureDef.d = 0.5F;
    fixtureDef.c = 0.1F;
    fixtureDef.b = 0.6F;
  }
  
  private static final com.midavel.ag.utils.h pool = new BarrelPool();
  
  /**
   * Returns null if the pool yields nothing. init runs only on a non-null barrel.
   */
  public static BarrelItem obtain(GameScene level, float x, float y)
  {
    BarrelItem barrel = (BarrelItem)pool.c();
    if (barrel != null) {
      barrel.init(level, x, y);
    }
    return barrel;
  }
  
  public BarrelItem(String id)
  {
    super(id, Assets.barrel);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  /**
   * For f_2 2 and g 1 the box gets 1.8 and 0.95.
   */
  @Override
  protected final void createBody()
  {
    // The box is 90% of the sprite's width and 95% of its height.
    this.body = BodyFactory.createBox(this.level.world, bodyDef, fixtureDef, this.d + this.h_2, this.e + this.i, this.f_2 * 0.9F, this.g * 0.95F);
  }
}
