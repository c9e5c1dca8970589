package com.midavel.zombie.item;

/**
 * Its a() builds a new ExtinguisherItem named item.extinguisher.N, raising the shared count.
 */
final class ExtinguisherPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new ExtinguisherItem("item.extinguisher." + ExtinguisherItem.count++);
  }
}
