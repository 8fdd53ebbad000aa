/*
 * Clears one buffered slot of a shared flow when disposed: while holding the flow's lock, it
 * checks that the slot at index still holds this object and, only then, overwrites it with a
 * no-value marker and calls i.
 */
package app.flow

import app.coroutines.CancellableContinuation
import app.coroutines.DisposableHandle

class SlotCanceller(
    val sharedFlow: kotlinx.coroutines.flow.i_2<*>,
    val index: Long,
    val value: Any,
    val continuation: CancellableContinuation<Unit>
) : DisposableHandle {
    override fun dispose() {
        // The lock keeps the check and the overwrite together against other code that synchronizes
        // on the same flow.
        synchronized(sharedFlow) {
            if (index >= sharedFlow.n())
                with(sharedFlow.p!!) {
                    // The index is masked with size - 1, so index 9 in a buffer of size 8 reads
                    // slot 1; the identity check leaves a slot alone once it holds something else.
                    if (
                        get(index.toInt() and size - 1) ===
                        this@SlotCanceller
                    ) {
                        SharedFlowSlots.setBufferAt(
                            this,
                            index,
                            SharedFlowSlots.NO_VALUE
                        )
                        sharedFlow.i()
                    }
                }
        }
    }
}
