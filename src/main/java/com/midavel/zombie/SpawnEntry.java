/*
 * One data line of a level file: the elapsed time at which to spawn and the zombie type code that
 * ZombieManager switches on.
 */
package com.midavel.zombie;

final class SpawnEntry {
    float time;
    int type;

    public SpawnEntry(float time, int type) {
        this.time = time;
        this.type = type;
    }
}
