/*
 * Single-method handle; here implementers remove a heap task or cancel a future.
 */
package app.coroutines;

public interface DisposableHandle {
	void dispose();
}
