/*
 * Thirteen item kinds; their declaration order fixes each constant's ordinal().
 */
package com.midavel.zombie.item;

public enum ItemType
{
  Apple,  BasketBall,  Bottle,  Cabinet,  Cactus,  Desk,  Extinguisher,  Fridge,  IPad,  Jug,  Macbook,  WaterMachine,  Wrench;
}
