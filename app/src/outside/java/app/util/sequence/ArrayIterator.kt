/*
 * Forwards hasNext and next to a delegate built from the array; remove always throws, so this
 * iterator cannot change the data.
 */
package app.util.sequence

import kotlin.jvm.internal.g_2

class ArrayIterator(array: Array<Any>) : MutableIterator<Any?> {
    val delegate: b6.h
    init {
        delegate = g_2.a(array)
    }
    override fun hasNext(): Boolean = delegate.hasNext()
    override fun next(): Any? = delegate.next()
    override fun remove() {
        throw UnsupportedOperationException()
    }
}
