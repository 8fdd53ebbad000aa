/*
 * A TaskMessage bundling a suspend function with its completion handle, a ReadResult and the
 * caller's context.
 */
package app.coroutine

import app.context.CallerContext
import app.coroutines.CompletionHandle

class SuspendTask(
    val function: suspend (Any?) -> Any?,
    val scope: CompletionHandle,
    val result: ReadResult,
    val callerContext: CallerContext
) : TaskMessage()
