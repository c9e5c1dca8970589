package com.midavel.zombie.item;

/**
 * Its a() builds a new IPadItem named item.ipad.N, raising the shared count.
 */
final class IPadPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new IPadItem("item.ipad." + IPadItem.count++);
  }
}
