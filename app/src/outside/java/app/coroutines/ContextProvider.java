package app.coroutines;

import app.continuation.CoroutineContext;

/**
 * Implemented by objects that carry a coroutine context for their work.
 */
public interface ContextProvider {
	/**
	 * Returns the coroutine context.
	 */
	CoroutineContext getContext();
}
