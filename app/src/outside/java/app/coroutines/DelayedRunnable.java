/*
 * Delayed task that runs its wrapped RunnableTask when run. Its toString adds that task to the
 * base Delayed[nanos=...] text.
 */
package app.coroutines;

public final class DelayedRunnable extends DelayedTask {

	public final RunnableTask task;

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(super.toString());
		stringBuilder.append(this.task);
		return stringBuilder.toString();
	}

	@Override
	public final void run() {
		this.task.run();
	}

	public DelayedRunnable(long nanos, RunnableTask runnableTask) {
		super(nanos);
		this.task = runnableTask;
	}
}
