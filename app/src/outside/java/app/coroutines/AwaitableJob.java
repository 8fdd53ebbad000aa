package app.coroutines;

/**
 * A job whose outcome can be read at once, without suspending.
 */
public interface AwaitableJob extends Job {
	/**
	 * Returns the result of the completed job, throws its failure cause, or
	 * throws {@link IllegalStateException} while the job is not complete.
	 */
	Object await();
}
