/*
 * Adapts a ScheduledFuture to DisposableHandle; dispose cancels with false, so a task already
 * running is not interrupted.
 */
package app.coroutines;

import java.util.concurrent.ScheduledFuture;

public final class FutureDisposableHandle implements DisposableHandle {
	public final ScheduledFuture future;

	public FutureDisposableHandle(ScheduledFuture future) {
		this.future = future;
	}

	@Override
	public final void dispose() {
		this.future.cancel(false);
	}

	@Override
	public final String toString() {
		return "DisposableFutureHandle[" + this.future + "]";
	}
}
