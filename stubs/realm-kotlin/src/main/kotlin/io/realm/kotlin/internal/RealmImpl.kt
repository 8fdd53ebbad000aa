// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the Realm that Realm.open gives
// and the MutableRealm of a write, both over a Store (see Store.kt). A Realm's queries give frozen
// copies and can be observed with asFlow; the MutableRealm's queries give the stored objects and it
// can only be used inside its write. Writes run on the calling thread, one at a time per store.
package io.realm.kotlin.internal

import io.realm.kotlin.Deleteable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/** What a query needs from the Realm that made it. */
internal interface QueryOwner {
    val store: Store
    val live: Boolean
    val isClosed: Boolean
    fun checkOpen()
    fun addListener(listener: () -> Unit)
    fun removeListener(listener: () -> Unit)
}

internal class RealmImpl private constructor(
    val configuration: RealmConfiguration,
    override val store: Store
) : Realm, QueryOwner {

    @Volatile
    override var isClosed = false
        private set
    override val live = false
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private val onCommit: () -> Unit = { listeners.forEach { it() } }

    init {
        store.addListener(onCommit)
    }

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        return RealmQuery(this, clazz.java, Rql.parse(clazz.java, query, args))
    }

    override suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R {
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

    /** Closes this Realm; the flows of its queries complete. */
    override fun close() {
        if (isClosed) return
        isClosed = true
        store.removeListener(onCommit)
        Store.close(store)
        listeners.forEach { it() }
    }

    override fun checkOpen() = check(!isClosed) { "Realm '${configuration.name}' has been closed" }

    override fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    override fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    companion object {
        fun open(configuration: RealmConfiguration): Realm = RealmImpl(configuration, Store.open(configuration))
    }
}

internal class MutableRealmImpl(override val store: Store) : MutableRealm, QueryOwner {

    override var isClosed = false
    override val live = true

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        return RealmQuery(this, clazz.java, Rql.parse(clazz.java, query, args))
    }

    override fun <T : BaseRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
        checkOpen()
        require(!ModelInfo.of(instance.javaClass).embedded) {
            "Embedded object '${instance.javaClass.simpleName}' can only be stored through its parent"
        }
        @Suppress("UNCHECKED_CAST")
        return store.copyToRealm(instance, updatePolicy) as T
    }

    override fun delete(deleteable: Deleteable) {
        checkOpen()
        when (deleteable) {
            is RealmResults<*> -> store.delete(deleteable.filterNotNull())
            is BaseRealmObject -> store.delete(listOf(deleteable))
            else -> throw IllegalArgumentException("Cannot delete ${deleteable.javaClass.name}")
        }
    }

    override fun checkOpen() = check(!isClosed) { "The MutableRealm can only be used inside its write" }

    override fun addListener(listener: () -> Unit) =
        throw IllegalStateException("Changes cannot be observed inside a write")

    override fun removeListener(listener: () -> Unit) = Unit
}
