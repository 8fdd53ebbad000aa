/*
 * Contract for scheduling work by time. Only scheduleTimeout hands back a DisposableHandle.
 */
package app.coroutines;

import app.continuation.CoroutineContext;

/**
 * Schedules timeouts and delayed resumption.
 */
public interface Delay {

    DisposableHandle scheduleTimeout(long timeNanos, RunnableTask task,
            CoroutineContext context);

    void scheduleResume(long timeNanos, CancellableContinuation continuation);
}
