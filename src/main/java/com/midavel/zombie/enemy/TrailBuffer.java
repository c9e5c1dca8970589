/*
 * Six-slot ring buffer of floats: once full, push overwrites the oldest slot, and get(i) counts
 * from the oldest and returns 0 past count. For example, after 8 pushes head is 2, so get(0) maps
 * 2 - 6 = -4 to slot 2.
 */
package com.midavel.zombie.enemy;

final class TrailBuffer {
	final Fragment owner;

	int count;

	float[] values;

	int head;

	TrailBuffer(Fragment fragment) {
		this.owner = fragment;
		this.values = new float[6];
		this.head = 0;
		this.count = 0;
	}

	final void push(float value) {
		final int size = this.values.length;
		if (this.count < size) {
			this.count++;
		}
		this.values[this.head] = value;
		this.head++;
		if (head == size) {
			head = 0;
		}
	}

	final float get(int i) {
		float val = 0f;
		if (i < count) {
			int pos = head - count;
			pos += i;
			if (pos < 0) {
				pos += values.length;
			}
			val = values[pos];
		}
		return val;
	}

	final void clear() {
		this.head = 0;
		this.count = 0;
	}
}
