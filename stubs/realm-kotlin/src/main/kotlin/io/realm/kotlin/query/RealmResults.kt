// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: what a query found, as a List (a
// fixed picture: frozen copies outside a write, the stored objects inside one).
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable

class RealmResults<T> internal constructor(private val items: List<T>) : AbstractList<T>(), Deleteable {

    override val size: Int
        get() = items.size

    override fun get(index: Int): T = items[index]
}
