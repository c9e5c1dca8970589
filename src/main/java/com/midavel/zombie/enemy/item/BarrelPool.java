/*
 * Reads and bumps the package-private BarrelItem.count, so every barrel made here gets a distinct
 * id.
 */
package com.midavel.zombie.enemy.item;

/**
 * Builds new barrels with sequential ids: item.barrel.0, item.barrel.1, and so on.
 */
final class BarrelPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new BarrelItem("item.barrel." + BarrelItem.count++);
  }
}
