/*
 * Base for timed tasks stored in a DelayHeap and ordered by nanos. _heap holds either the owning
 * heap or the REMOVED marker, and REMOVED is final: scheduleTask then returns 2 and setHeap
 * throws. Both dispose and scheduleTask lock the task before the heap. index is the position
 * dispose uses to remove the task from its heap.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

import app.coroutines.internal.ThreadSafeHeap;
import app.symbols.Symbol;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {

	@Override
	public final void dispose() {
		synchronized (this) {
			Object lastResult = this._heap;

			Symbol removed = CompletionState.REMOVED;

			// A second dispose finds REMOVED and does nothing.
			if (lastResult != removed) {
				ThreadSafeHeap heap;

				if (lastResult instanceof DelayHeap) {
					heap = (DelayHeap) lastResult;
				} else {
					heap = null;
				}

				if (heap != null) {
					synchronized (heap) {
						Object current = this._heap;

						// _heap is read again under the heap lock and removal happens only if it
						// still holds a heap.
						if ((current instanceof ThreadSafeHeap ? (ThreadSafeHeap) current : null) != null) {
							heap.removeAt(this.index);
						}
					}
				}

				// Marking REMOVED even when no heap was set keeps the task from being scheduled
				// later.
				this._heap = removed;
				Unit unit = Unit.INSTANCE;
				return;
			}
		}
	}

	// Returns 0 when scheduled, 1 when the event loop rejects it and 2 when
	// this task was already disposed.
	public final int scheduleTask(long now, DelayHeap delayHeap, kotlinx.coroutines.d_2 eventLoop) {
		synchronized (this) {
			if (this._heap != CompletionState.REMOVED) {
				synchronized (delayHeap) {
					DelayedTask delayedTask;
					DelayedTask[] heapArray = delayHeap.array;
					if (heapArray != null) {
						delayedTask = heapArray[0];
					} else {
						delayedTask = null;
					}
					AtomicReferenceFieldUpdater queueUpdater = kotlinx.coroutines.d_2.o;

					// Insertion happens only while d_2.q reads 0 for the event loop; otherwise the
					// method returns 1.
					if (kotlinx.coroutines.d_2.q.get(eventLoop) == 0) {
						if (delayedTask == null) {
							// With an empty heap the floor restarts at now.
							delayHeap.nextNanos = now;
						} else {
							long l = delayedTask.nanos;
							// Example: head at 100, now 150 and nextNanos 90 give now 100 and
							// nextNanos 100, so a task at 95 is raised to 100. Differences are
							// compared to zero so values that wrap still order correctly.
							if (l - now < 0) {
								now = l;
							}
							if (now - delayHeap.nextNanos > 0) {
								delayHeap.nextNanos = now;
							}
						}
						boolean z = this.nanos - delayHeap.nextNanos < 0;
						if (z) {
							this.nanos = delayHeap.nextNanos;
						}
						delayHeap.add(this);
						return 0;
					}
					return 1;
				}
			}
		}
		return 2;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Delayed[nanos=");
		stringBuilder.append(this.nanos);
		stringBuilder.append(']');
		return stringBuilder.toString();
	}

	@Override
	public final int compareTo(Object obj) {
		DelayedTask delayedTask = (DelayedTask) obj;
		// The difference is compared to zero, the same wrap-tolerant ordering scheduleTask uses;
		// equal times give 0.
		long j = this.nanos - delayedTask.nanos;
		if (j > 0) {
			return 1;
		}
		return j < 0 ? -1 : 0;
	}

	public final void setHeap(DelayHeap delayHeap) {
		// A disposed task cannot be attached to a heap again.
		if (!(this._heap != CompletionState.REMOVED)) {
			throw new IllegalArgumentException("Failed requirement.");
		}
		this._heap = delayHeap;
	}

	public DelayedTask(long nanos) {
		this.nanos = nanos;
		// The task starts with no heap and index -1.
		this.index = -1;
	}

	private volatile Object _heap;

	public long nanos;

	public int index;
}
