/*
 * Wraps an ItemList with kind 0 or 1 chosen by constructor; the second constructor ignores its
 * callback, and getList returns the same list for either kind.
 */
package app.list

import app.channel.Channel2
import app.items.ItemList
import app.items.RealmObjectHelper

class ListHolder private constructor(
    @JvmField val kind: Int,
    @JvmField val list: ItemList
) {
    constructor(list: ItemList) : this(0, list)
    constructor(list: ItemList, callback: RealmObjectHelper) : this(1, list)

    fun getList(): Channel2 {
        return when(kind) {
            0 -> list
            else -> list
        }
    }
}
