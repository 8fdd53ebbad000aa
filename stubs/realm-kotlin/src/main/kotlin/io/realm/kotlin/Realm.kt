// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: an open Realm, in memory (see
// internal/Store.kt). Its queries give frozen copies; write runs a transaction on the calling
// thread (blocks pass as MutableRealm.() -> R or (MutableRealm) -> R).
package io.realm.kotlin

import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

interface Realm {

    /** The objects of clazz that match query, where $0, $1 ... stand for args (see internal/Rql.kt). */
    fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T>

    /** Runs block in a write transaction and returns what it returns; nothing is stored if it throws. */
    suspend fun <R> write(block: MutableRealm.() -> R): R

    /** Closes this Realm: its queries can no longer be made or run. */
    fun close()

    companion object {
        /** Opens the Realm of this configuration's name (the same data for every Realm of that name). */
        fun open(configuration: RealmConfiguration): Realm = RealmImpl.open(configuration)
    }
}
