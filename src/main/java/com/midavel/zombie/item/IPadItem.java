/*
 * Pooled iPad item built as one BodyFactory box at d + h_2 and e + i, with a static fixture
 * definition shared by every instance. obtain calls init only on a non-null instance from the
 * pool, and recycle returns the instance.
 */
package com.midavel.zombie.item;

import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;

public final class IPadItem
  extends Item
{
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.6F;
    fixtureDef.c = 0.0F;
    fixtureDef.b = 1.0F;
  }
  
  private static final com.midavel.ag.utils.h pool = new IPadPool();
  
  public static IPadItem obtain(GameScene level, float x, float y)
  {
    IPadItem ipad = (IPadItem)pool.c();
    if (ipad != null) {
      ipad.init(level, x, y);
    }
    return ipad;
  }
  
  public IPadItem(String id)
  {
    super(id, Assets.ipad);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    float x = this.d + this.h_2;
    float y = this.e + this.i;
    float w = this.f_2;
    float h = this.g;
    // Both sides shrink by 5%: f_2 = 1.0 and g = 2.0 give 0.95 by 1.9.
    this.body = BodyFactory.createBox(this.level.world, bodyDef, fixtureDef, x, y, w * 0.95F, h * 0.95F);
  }
}
