/*
 * Contract pairing a BookingStatusFlow context with a suspending collectWith that takes a block
 * and returns a result.
 */
package app.coroutine

import app.flow.BookingStatusFlow

interface SuspendableSource {
    public val context: BookingStatusFlow

    public suspend fun collectWith(block: suspend (Any?) -> Any?): Any?
}
