/*
 * Delayed task that, when run, resumes its continuation with Unit, undispatched on the stored
 * dispatcher. Its toString adds the continuation to the base text.
 */
package app.coroutines;

import kotlin.Unit;

public final class DelayedResume extends DelayedTask {

	public final kotlinx.coroutines.d_2 dispatcher;

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(super.toString());
		stringBuilder.append(this.continuation);
		return stringBuilder.toString();
	}

	@Override
	public final void run() {
		Unit unit = Unit.INSTANCE;
		this.continuation.resumeUndispatched(this.dispatcher, unit);
	}

	public DelayedResume(kotlinx.coroutines.d_2 dispatcher, long nanos, CancellableContinuation continuation) {
		super(nanos);
		this.dispatcher = dispatcher;
		this.continuation = continuation;
	}

	public final CancellableContinuation continuation;
}
