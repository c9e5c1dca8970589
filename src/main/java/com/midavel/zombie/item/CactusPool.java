package com.midavel.zombie.item;

/**
 * Its a() builds a new CactusItem named item.cactus.N, raising the shared count.
 */
final class CactusPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new CactusItem("item.cactus." + CactusItem.count++);
  }
}
