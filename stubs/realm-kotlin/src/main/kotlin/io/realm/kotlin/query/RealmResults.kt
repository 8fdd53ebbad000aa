// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: what a query found, as a List (a
// fixed picture of frozen copies).
package io.realm.kotlin.query

class RealmResults<T> internal constructor(private val items: List<T>) : AbstractList<T>() {

    override val size: Int
        get() = items.size

    override fun get(index: Int): T = items[index]
}
