package com.midavel.zombie.item;

/**
 * Its a() builds a new FridgeItem named item.fridge.N, raising the shared count.
 */
final class FridgePool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new FridgeItem("item.fridge." + FridgeItem.count++);
  }
}
