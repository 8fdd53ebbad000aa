/*
 * Executor that chains each enqueued runnable, wrapped by EventConsumer with kind 14, after the
 * previous Task on the given executor. lastTask starts as a completed null result and is swapped
 * under lock, so concurrent enqueues are chained in lock order.
 */
package app.tasks;

import app.addguest.callbacks.EventConsumer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
	public final ExecutorService executor;
	public final Object lock = new Object();
	public Task lastTask = Tasks.forResult((Object) null);

	public SerialExecutor(ExecutorService executorService) {
		this.executor = executorService;
	}

	// Chains the runnable after the previously enqueued one.
	public final Task enqueue(Runnable runnable) {
		Task task;
		synchronized (this.lock) {
			Task chained = this.lastTask.continueWithTask(this.executor, new EventConsumer(runnable, 14));
			this.lastTask = chained;
			task = chained;
		}
		return task;
	}

	@Override // java.util.concurrent.Executor
	public final void execute(Runnable runnable) {
		// execute skips the chain and hands the runnable straight to the executor.
		this.executor.execute(runnable);
	}
}
