/*
 * Supplies equality, hashing and searching for read-only lists from size, get and iteration.
 * Iterators come from SequenceIterator and ReadOnlyListIterator, and subList returns a SubList
 * view of this list.
 */
package app.collections

import app.serialization.SequenceIterator

abstract class ReadOnlyList : a_2(), List<Any?> {

    final override fun listIterator(index: Int): ListIterator<Any?> = ReadOnlyListIterator(this, index)

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        if (size != other.size) return false

        val otherIterator = other.iterator()
        // Sizes already match, so otherIterator.next() never runs past the end; all stops at the
        // first unequal pair.
        return all { it == otherIterator.next() }
    }

    /**
     * Uses the same 31-multiplier fold as java.util.List, with null counting as 0: [1, 2] gives
     * (1*31+1)*31+2 = 994.
     */
    final override fun hashCode(): Int = fold(1) { hash, obj -> hash * 31 + (obj?.hashCode() ?: 0) }

    override fun indexOf(element: Any?): Int {
        val iterator = iterator()
        var index = 0
        while (iterator.hasNext()) {
            if (iterator.next() == element) return index
            index++
        }
        return -1
    }


    override fun iterator(): Iterator<Any?> {
        return SequenceIterator(this)
    }

    override fun lastIndexOf(element: Any?): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // After previous() the cursor sits before the matched element, so nextIndex() is
                // its index: searching a in [a, b, a] returns 2.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    final override fun listIterator(): ListIterator<Any?> = ReadOnlyListIterator(this, 0)
    final override fun subList(fromIndex: Int, toIndex: Int): List<Any?> = SubList(this, fromIndex, toIndex)
}
