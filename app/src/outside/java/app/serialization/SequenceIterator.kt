/*
 * A single iterator class handles three kinds of source, and the constructor used sets
 * iteratorState, which hasNext and next dispatch on. In array and list modes the index counts up
 * from zero. In descriptor mode the index starts at the element count and counts down, and each
 * value is turned back into an ascending position in the descriptor's elements.
 */
package app.serialization

import app.collections.ReadOnlyList
import kotlinx.serialization.internal.a_2

/**
 * Iterates an array, a read-only list, or the elements of a descriptor
 * (the latter counting its position down from the element count).
 */
open class SequenceIterator : Iterator<Any?> {
    val iteratorState: Int
    val iteratorSource: Any?
    var index: Int = 0

    constructor(it: Array<Any?>) {
        iteratorState = SEQUENCE_ITERATOR_ARRAY
        iteratorSource = it
    }

    constructor(it: ReadOnlyList<*>) {
        iteratorState = SEQUENCE_ITERATOR
        iteratorSource = it
    }

    constructor(it: a_2) {
        iteratorState = SEQUENCE_ITERATOR_SERIAL
        iteratorSource = it
        // Starting at the count c keeps hasNext true until c elements have been returned.
        index = it.c
    }

    override fun hasNext(): Boolean = when (iteratorState) {
        SEQUENCE_ITERATOR_SERIAL -> index > 0
        SEQUENCE_ITERATOR -> index < (iteratorSource as ReadOnlyList<*>).size
        else -> index < (iteratorSource as Array<*>).size
    }

    override fun next(): Any? = when (iteratorState) {
        SEQUENCE_ITERATOR_SERIAL -> {
            val descriptor = iteratorSource as a_2
            // The post-decrement gives positions from 0 upward: with c = 3, index values 3, 2 and
            // 1 read e[0], e[1] and e[2].
            val current = index--
            descriptor.e[descriptor.c - current]
        }
        SEQUENCE_ITERATOR -> {
            // List mode checks hasNext first, so running past the end throws
            // NoSuchElementException.
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            (iteratorSource as ReadOnlyList<*>).get(index++)
        }
        else -> {
            try {
                (iteratorSource as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The index is restored after the failed read, so it stays at the size, hasNext
                // stays false and later calls fail the same way.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }

    /**
     * These constants tag the source kind that hasNext and next switch on.
     */
    private companion object {
        const val SEQUENCE_ITERATOR_SERIAL = 0
        const val SEQUENCE_ITERATOR = 1
        const val SEQUENCE_ITERATOR_ARRAY = 2
    }
}
