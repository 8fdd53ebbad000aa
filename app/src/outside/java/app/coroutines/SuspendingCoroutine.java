/*
 * Decides a race between suspending and resuming through one int field changed only by
 * compare-and-set. awaitResult tries 0 to 1 and, on success, returns COROUTINE_SUSPENDED. If the
 * result came first, it returns that result or throws its cause. afterResume tries 0 to 2 and, if
 * the caller already suspended, resumes the intercepted delegate itself. So whichever side loses
 * the race finishes the work, and a repeated suspend or resume throws IllegalStateException.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.continuation.Continuation;
import app.continuation.CoroutineContext;
import app.coroutines.internal.Dispatching;
import app.coroutines.internal.ScopeCoroutine;
import app.intrinsics.ContinuationIntrinsics;

/**
 * Used internally to initiate suspension of a coroutine.
 */
public final class SuspendingCoroutine extends ScopeCoroutine {

	// Decision states: 0 undecided, 1 suspended, 2 resumed.
	public final Object awaitResult() {
		try {
			AtomicIntegerFieldUpdater updater = _decision$volatile$FU;
			do {
				int decision = updater.get(this);
				if (decision != 0) {
					if (decision != 2) {
						throw new IllegalStateException("Already suspended");
					}
					// The result arrived first, so it is taken from the job state at once, and an
					// exceptional state is thrown as its cause.
					Object state = CompletionState.unboxState(getState());
					if (state instanceof CompletedExceptionally) {
						throw ((CompletedExceptionally) state).cause;
					}
					return state;
				}
			} while (!_decision$volatile$FU.compareAndSet(this, 0, 1));
			return CoroutineSingletons.COROUTINE_SUSPENDED;
		} catch (Throwable undeclared) {
			// rethrow lets the stored cause leave unchanged even when it is a checked exception.
			throw rethrow(undeclared);
		}
	}

	@Override
	public final void afterCompletion(Object state) {
		// Completion and resumption share one path, so both take part in the same race.
		afterResume(state);
	}

	@Override
	public final void afterResume(Object state) {
		AtomicIntegerFieldUpdater updater = _decision$volatile$FU;
		do {
			int decision = updater.get(this);
			if (decision != 0) {
				if (decision != 1) {
					throw new IllegalStateException("Already resumed");
				}
				// Suspension already won, so the result must be delivered through the intercepted
				// delegate instead of being returned.
				Dispatching.resumeCancellable(ContinuationIntrinsics.intercepted(delegate), CompletionState.toResult(state), null);
				return;
			}
		} while (!_decision$volatile$FU.compareAndSet(this, 0, 2));
	}

	public SuspendingCoroutine(Continuation delegate, CoroutineContext context) {
		super(delegate, context);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private volatile int _decision$volatile;

	private static final AtomicIntegerFieldUpdater _decision$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(SuspendingCoroutine.class, "_decision$volatile");
}
