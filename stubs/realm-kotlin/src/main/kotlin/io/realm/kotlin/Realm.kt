// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: an open Realm, in memory (see
// internal/Store.kt). Its queries give frozen copies; write runs a transaction on the calling
// thread (blocks pass as MutableRealm.() -> R or (MutableRealm) -> R).
package io.realm.kotlin

import io.realm.kotlin.internal.RealmImpl

interface Realm : TypedRealm {

    /** Runs block in a write transaction and returns what it returns; nothing is stored if it throws. */
    suspend fun <R> write(block: MutableRealm.() -> R): R

    /** write, for callers outside coroutines. */
    fun <R> writeBlocking(block: MutableRealm.() -> R): R

    /** Closes this Realm: its queries can no longer be made and their flows complete. */
    fun close()

    companion object {
        /** Opens the Realm of this configuration's name (the same data for every Realm of that name). */
        fun open(configuration: RealmConfiguration): Realm = RealmImpl.open(configuration)
    }
}
