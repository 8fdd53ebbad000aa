/*
 * Keeps one of two search states, chosen by the constructor. Mode 0 stores in a one-slot
 * BooleanArray whether any value passed to tryAdvance met the predicate. Mode 1 stores in a
 * Ref.ObjectRef the first SequenceElement passed to accept that met it. tryAdvance returns whether
 * searching should go on, and getResult returns the flag or the element found.
 */
package app.util.sequence

import app.util.element.SequenceElement
import java.io.Serializable
import kotlin.jvm.internal.Ref

// mode = 0
// state = BooleanArray
class PredicateSequence : PredicateBase  {
    val mode: Int
    val predicate: Function1<Any?, Boolean>
    val state: Serializable

    constructor(predicate: Function1<Any?, Boolean>, state: BooleanArray) {
        mode = 0
        this.predicate = predicate
        this.state = state
    }

    // mode = 1
    // state = Ref.ObjectRef<SequenceElement>
    constructor(state: Ref.ObjectRef<SequenceElement?>, predicate: Function1<SequenceElement, Boolean>) {
        mode = 1
        this.predicate = predicate as Function1<Any?, Boolean>
        this.state = state
    }

    override fun accept(t: Any) {
        if (mode == 1) {
            val element = t as SequenceElement
            val state = this.state as Ref.ObjectRef<SequenceElement?>
            // The null check comes first, so the predicate is not run once a match is stored, and
            // that first match is never replaced.
            if (state.element == null && predicate(element) as Boolean) {
                state.element = element
            }
        }
    }

    override fun tryAdvance(action: Any?): Boolean {
        if (mode == 0) {
            // The predicate still runs after the flag is set. The flag is never reset, so
            // tryAdvance keeps returning false.
            if (predicate(action) as Boolean) {
                val state = this.state as BooleanArray
                state[0] = true
            }
            val state = this.state as BooleanArray
            return !state[0]
        }
        val state = this.state as Ref.ObjectRef<*>
        return state.element == null
    }

    override fun getResult(): Any? = when (mode) {
        0 -> (state as BooleanArray)[0]
        else -> (state as Ref.ObjectRef<*>).element as SequenceElement?
    }
}
