// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the first object a query finds.
package io.realm.kotlin.query

class RealmSingleQuery<T> internal constructor(private val first: () -> T?) {

    /** The first object in the query's order, or null when it finds none. */
    fun find(): T? = first()
}
