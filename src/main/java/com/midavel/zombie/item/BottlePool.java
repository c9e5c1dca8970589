package com.midavel.zombie.item;

/**
 * Its a() builds a new BottleItem named item.bottle.N, raising the shared count.
 */
final class BottlePool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new BottleItem("item.bottle." + BottleItem.count++);
  }
}
