/*
 * A pooled Item that draws Assets.junk and gets a polygon body from BodyFactory; obtain takes an
 * instance from the shared pool and runs init on it, and recycle puts it back.
 */
package com.midavel.zombie.enemy.item;

import com.midavel.ag.math.g;
import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;
import com.midavel.zombie.item.Item;

public final class JunkItem
  extends Item
{
  /**
   * Shared by every junk; the static block must stay after this initializer, because static code
   * runs in source order.
   */
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  /**
   * Never reset, so ids made by JunkPool keep counting up.
   */
  static int count;
  
  static
  {
    fixtureDef.d = 0.4F;
    fixtureDef.c = 0.1F;
    fixtureDef.b = 0.8F;
  }
  
  private static final com.midavel.ag.utils.h pool = new JunkPool();
  
  /**
   * Body-local outline around the centre: about ±0.33 wide and ±0.24 tall.
   */
  private static final g[] vertices = {
    new g(-0.33F, -0.24F), new g(0.33F, -0.24F), 
    new g(0.27F, 0.15F), new g(-0.06F, 0.24F), 
    new g(-0.3F, 0.12F)};
  
  /**
   * Returns null if the pool yields nothing. init runs only on a non-null junk.
   */
  public static JunkItem obtain(GameScene level, float x, float y)
  {
    JunkItem junk = (JunkItem)pool.c();
    if (junk != null) {
      junk.init(level, x, y);
    }
    return junk;
  }
  
  public JunkItem(String id)
  {
    super(id, Assets.junk);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    // The five shared vertices run counter-clockwise and turn left at every corner, so the outline
    // is convex: the first corner's edges (0.66, 0) and (−0.06, 0.39) give a cross product of
    // about 0.26. They are fixed numbers, so unlike the barrel and crate boxes the body does not
    // follow the sprite's f_2 or g.
    this.body = BodyFactory.createPolygonBody(this.level.world, bodyDef, fixtureDef, this.d + this.h_2, this.e + this.i, vertices);
  }
}
