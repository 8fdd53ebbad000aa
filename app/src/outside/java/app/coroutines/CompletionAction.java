/*
 * Completion handler whose kind chooses the action on target when invoked. Kind 0 disposes a
 * handle and kind 1 passes the cause to a ThrowableHandler.
 */
package app.coroutines;

import kotlin.Unit;

/**
 * Completion handler whose action on the target is chosen by kind.
 */
public final class CompletionAction extends CompletionHandler {

	public final Object target;

	public final int kind;

	public CompletionAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void invoke(Throwable cause) {
		switch (this.kind) {
			case 0:
				((DisposableHandle) this.target).dispose();
				return;

			case 1:
				((ThrowableHandler) this.target).invoke(cause);
				return;

			case 2:

				// Kind 2 reads this job's final state rather than the cause argument, then resumes
				// the continuation with it.
				Object state = this.job().getState();

				boolean isThisNotSuccessful = state instanceof CompletedExceptionally;

				CancellableContinuation delegate = (CancellableContinuationImpl) this.target;

			if (isThisNotSuccessful) {
				CompletedExceptionally failure = (CompletedExceptionally) state;
				// An exceptional state resumes with the value kotlin.b_2.a builds from the stored
				// cause.
				delegate.resumeWith(kotlin.b_2.a(failure.cause));

			} else {
				delegate.resumeWith(CompletionState.unboxState(state));
			}
				return;

			default:
				// Default kinds resume with Unit and ignore the cause.
				Unit unit = Unit.INSTANCE;
				((CancellableContinuation) this.target).resumeWith(unit);
				return;
		}
	}
}
