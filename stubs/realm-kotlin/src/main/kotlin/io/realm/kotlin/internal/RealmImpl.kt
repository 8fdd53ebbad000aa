// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the Realm that Realm.open gives
// and the MutableRealm of a write, both over a Store (see Store.kt). A Realm's queries give frozen
// copies; the MutableRealm can only be used inside its write. Writes run on the calling thread,
// one at a time per store.
package io.realm.kotlin.internal

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

internal class RealmImpl private constructor(
    val configuration: RealmConfiguration,
    val store: Store
) : Realm {

    @Volatile
    private var isClosed = false

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        return RealmQuery(this, clazz.java, Rql.parse(clazz.java, query, args))
    }

    override suspend fun <R> write(block: MutableRealm.() -> R): R {
        checkOpen()
        return store.write {
            val mutableRealm = MutableRealmImpl(store)
            try {
                mutableRealm.block()
            } finally {
                mutableRealm.isClosed = true
            }
        }
    }

    override fun close() {
        isClosed = true
    }

    fun checkOpen() = check(!isClosed) { "Realm '${configuration.name}' has been closed" }

    companion object {
        fun open(configuration: RealmConfiguration): Realm = RealmImpl(configuration, Store.open(configuration))
    }
}

internal class MutableRealmImpl(private val store: Store) : MutableRealm {

    var isClosed = false

    override fun <T : BaseRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
        check(!isClosed) { "The MutableRealm can only be used inside its write" }
        require(!ModelInfo.of(instance.javaClass).embedded) {
            "Embedded object '${instance.javaClass.simpleName}' can only be stored through its parent"
        }
        @Suppress("UNCHECKED_CAST")
        return store.copyToRealm(instance) as T
    }
}
