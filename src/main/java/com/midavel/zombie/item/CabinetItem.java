/*
 * Pooled cabinet item built as one box body that must be hit more than once before it counts as
 * removed. It overrides the Item defaults of weight 20 and damage 1 with 40 and 2. hitsLeft starts
 * at 2, and each markRemoved call lowers it. reset restores hitsLeft only after Item.reset has
 * destroyed the body and recycled the instance.
 */
package com.midavel.zombie.item;

import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;

public final class CabinetItem
  extends Item
{
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.5F;
    fixtureDef.c = 0.0F;
    fixtureDef.b = 0.8F;
  }
  
  private static final com.midavel.ag.utils.h pool = new CabinetPool();
  
  public static CabinetItem obtain(GameScene level, float x, float y)
  {
    CabinetItem cabinet = (CabinetItem)pool.c();
    if (cabinet != null) {
      cabinet.init(level, x, y);
    }
    return cabinet;
  }
  
  public CabinetItem(String id)
  {
    super(id, Assets.cabinet);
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
    // With f_2 = 2 and g = 3, the factory receives 1.8 by 2.7, a tenth smaller each way than those
    // fields.
    this.body = BodyFactory.createBox(this.level.world, bodyDef, fixtureDef, x, y, w * 0.9F, h * 0.9F);
  }
  
  @Override
  public final float getWeight()
  {
    return 40.0F;
  }
  
  @Override
  public final int getDamage()
  {
    return 2;
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.hitsLeft = 2;
  }
  
  // number of hits needed before the cabinet is removed
  private int hitsLeft = 2;
  
  @Override
  public final void markRemoved()
  {
    // Starting from 2, the first call leaves 1 and does nothing else, and the second leaves 0 and
    // sets Item's removed flag.
    this.hitsLeft -= 1;
    if (this.hitsLeft <= 0) {
      super.markRemoved();
    }
  }
}
