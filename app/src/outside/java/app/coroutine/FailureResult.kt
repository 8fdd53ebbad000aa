/*
 * A ReadResult that carries only a Throwable, exposed as exception.
 */
package app.coroutine

class FailureResult(val exception: Throwable): ReadResult()
