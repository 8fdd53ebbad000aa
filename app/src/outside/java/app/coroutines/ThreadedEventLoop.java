/*
 * Event loop that packs two use counts into threadState and keeps a lazily created task queue.
 * incrementUse adds to one count, and a confined use also sets shutdownRequested. decrementUse
 * calls shutdown once the packed value drops to zero or below with shutdownRequested set.
 * runNextTask runs at most one queued task per call. Delayed work is passed to
 * kotlinx.coroutines.c_2.r.
 */
package app.coroutines;

import app.collections.TaskQueue;

public abstract class ThreadedEventLoop extends kotlinx.coroutines.b_2 {

    public boolean shutdownRequested;

    public TaskQueue queue;

    public long threadState;

    public static final int NONE = 0;

    public final void decrementUse(boolean unconfined) {
        // Unconfined uses count in steps of 2^32 and the rest in steps of 1. Two unconfined uses
        // and one other give 0x200000001.
        threadState -= unconfined ? 0x100000000L : 0x000000001L;
        if (threadState > 0) {
            return;
        } else if (shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueueTask(EventTask task) {
        TaskQueue queue = this.queue;
        if (queue == null) {
            queue = new TaskQueue();
            this.queue = queue;
        }
        queue.addLast(task);
    }

    public abstract Thread getThread();

    public final void incrementUse(boolean unconfined) {
        threadState += unconfined ? 0x100000000L : 0x000000001L;
        if (!unconfined) {
            shutdownRequested = true;
        }
    }

    public final boolean isUnconfined() {
        // True once any unconfined use is counted. For example, 0x100000000 is true and 0xFFFFFFFF
        // is false.
        return threadState >= 0x100000000L;
    }

    public abstract long getNextTime();

    // Runs the first queued task, if any; returns whether one ran.
    public final boolean runNextTask() {
        EventTask task;
        TaskQueue queue = this.queue;
        // With no queue yet, there is nothing to run.
        if (queue == null) {
            return false;
        }
        if (queue.isEmpty()) {
            task = null;
        } else {
            task = (EventTask) this.queue.removeFirst();
        }
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public void scheduleDelayed(long time, DelayedTask delayedTask) {
        kotlinx.coroutines.c_2.r.j0(time, delayedTask);
    }

    public abstract void shutdown();
}
