// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: a number computed over what a
// query finds.
package io.realm.kotlin.query

class RealmScalarQuery<T> internal constructor(private val compute: () -> T) {

    fun find(): T = compute()
}
