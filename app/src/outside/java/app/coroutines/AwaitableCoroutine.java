/*
 * Job whose await reads the current state once and does not wait. An incomplete state throws
 * IllegalStateException, and an exceptional completion throws its stored cause. Any other state is
 * unboxed and returned.
 */
package app.coroutines;

import app.continuation.CoroutineContext;

public class AwaitableCoroutine extends JobSupport implements AwaitableJob {

	@Override
	public final Object await() {
		try {
			Object state;

			state = getState();

			if (state instanceof Incomplete) {
				throw new IllegalStateException("This job has not completed yet");

			} else if (state instanceof CompletedExceptionally) {
				throw ((CompletedExceptionally) state).cause;

			} else // COMPLETED
			{
				return CompletionState.unboxState(state);
			}
		} catch (Throwable undeclared) {
			// rethrow lets any cause, checked ones too, leave await as thrown.
			throw rethrow(undeclared);
		}
	}

	public AwaitableCoroutine(CoroutineContext context, boolean active, boolean autoSuspend) {
		super(context, active, autoSuspend);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
