/*
 * Exposes a window of a ReadOnlyList, reading each element from the backing list shifted by
 * offset.
 */
package app.collections

import app.text.HashCombiner
import app.util.PriceFormatter
import java.util.RandomAccess

class SubList(
    private val list: ReadOnlyList,
    private val offset: Int,
    toIndex: Int
) : ReadOnlyList(), RandomAccess {

    private val count: Int

    init {
        PriceFormatter.checkRangeIndexes(offset, toIndex, list.size)
        count = toIndex - offset
    }

    override val size: Int
        get() = count

    override fun get(index: Int): Any? {
        // Bounds are checked against count, not the backing list, so indexes outside the window
        // fail here.
        if (index !in 0 until count) {
            throw IndexOutOfBoundsException(HashCombiner.concat("index: ", ", size: ", index, count))
        }
        // With offset 2 and toIndex 5, count is 3 and get(0) reads list[2].
        return list[offset + index]
    }
}
