/*
 * Task heap that also keeps nextNanos, the floor scheduleTask applies.
 */
package app.coroutines;

import app.coroutines.internal.ThreadSafeHeap;

public final class DelayHeap extends ThreadSafeHeap {

	public long nextNanos;
}
