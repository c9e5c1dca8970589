package com.midavel.zombie.item;

/**
 * Its a() builds a new CabinetItem named item.cabinet.N, raising the shared count.
 */
final class CabinetPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new CabinetItem("item.cabinet." + CabinetItem.count++);
  }
}
