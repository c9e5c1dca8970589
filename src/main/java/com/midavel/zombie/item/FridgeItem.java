/*
 * Pooled fridge item built as one box body that needs three markRemoved calls before it counts as
 * removed. It overrides the Item defaults with weight 50 and damage 2. reset calls Item.reset
 * first, which destroys the body and recycles the instance, and then restores hitsLeft to 3.
 */
package com.midavel.zombie.item;

import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;

public final class FridgeItem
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
  
  private static final com.midavel.ag.utils.h pool = new FridgePool();
  
  public static FridgeItem obtain(GameScene level, float x, float y)
  {
    FridgeItem fridge = (FridgeItem)pool.c();
    if (fridge != null) {
      fridge.init(level, x, y);
    }
    return fridge;
  }
  
  public FridgeItem(String id)
  {
    super(id, Assets.fridge);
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
    // With f_2 = 2 and g = 2, the factory receives 1.9 by 1.8, so the width shrinks less than the
    // height.
    this.body = BodyFactory.createBox(this.level.world, bodyDef, fixtureDef, x, y, w * 0.95F, h * 0.9F);
  }
  
  @Override
  public final float getWeight()
  {
    return 50.0F;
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
    this.hitsLeft = 3;
  }
  
  // number of hits needed before the fridge is removed
  private int hitsLeft = 3;
  
  @Override
  public final void markRemoved()
  {
    // Starting from 3, the counter reaches 0 on the third call, and only that call sets Item's
    // removed flag.
    this.hitsLeft -= 1;
    if (this.hitsLeft <= 0) {
      super.markRemoved();
    }
  }
}
