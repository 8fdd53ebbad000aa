// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the in-memory data of one Realm
// "file". Stores are kept per configuration name, shared by every Realm opened with that name in the
// process, like a file on disk.
//
// Each RealmObject class has its own table, in insertion order, indexed by its @PrimaryKey when it
// has one; embedded objects live only in the fields of their parents. Storing copies the object
// graph: every RealmObject reachable through links and RealmLists goes into its own table (updated
// in place when its primary key is already there), embedded objects are copied into the parent.
// Inside a write, copyToRealm gives the stored object itself ("live"), so changing it changes the
// store, and unmanaged objects it was made to link to are stored when the write commits. Queries
// give copies taken under the store's lock ("frozen"): a consistent picture that later writes do
// not change. A write holds the lock, so readers wait for the commit; a write that throws is rolled
// back to the state it started from.
package io.realm.kotlin.internal

import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class Store private constructor(val name: String, val schema: Set<Class<*>>) {

    private val lock = ReentrantLock()
    private val tables = HashMap<Class<*>, MutableList<Any>>()
    private val keys = HashMap<Class<*>, MutableMap<Any?, Any>>()
    private var managed: MutableSet<Any> = identitySet()

    companion object {
        private val STORES = HashMap<String, Store>()

        /**
         * Opens the store of this configuration's name, creating it when absent. A store made with
         * another schema fails to open, as a migration would be needed.
         */
        fun open(configuration: RealmConfiguration): Store {
            val schema = configuration.schema.map { it.java }.toSet()
            checkSchema(schema)
            synchronized(STORES) {
                val store = STORES.getOrPut(configuration.name) { Store(configuration.name, schema) }
                check(store.schema == schema) {
                    "The Realm '${configuration.name}' was created with another schema and needs a migration"
                }
                return store
            }
        }

        /** Every class a schema's classes link to must be in it too. */
        private fun checkSchema(schema: Set<Class<*>>) {
            for (type in schema) {
                for (field in ModelInfo.of(type).persisted) {
                    val target = when {
                        ModelInfo.isLink(field) -> field.type
                        ModelInfo.isList(field) -> ModelInfo.elementType(field)
                        else -> continue
                    }
                    require(!ModelInfo.isModel(target) || target in schema) {
                        "${type.simpleName}.${field.name} links to ${target.simpleName}, which is not in the schema"
                    }
                }
            }
        }

        private fun <T> identitySet(): MutableSet<T> = Collections.newSetFromMap(IdentityHashMap())
    }

    // Reading.

    /** Copies of the objects of a class that match. */
    fun <T> find(type: Class<T>, predicate: Predicate): List<T> = lock.withLock {
        checkQueryable(type)
        @Suppress("UNCHECKED_CAST")
        freezeAll(table(type).filter { predicate.test(it) }) as List<T>
    }

    private fun table(type: Class<*>): List<Any> = tables[type] ?: emptyList()

    private fun checkQueryable(type: Class<*>) {
        require(type in schema) { "Class '${type.simpleName}' is not part of the schema for the Realm '$name'" }
        require(!ModelInfo.of(type).embedded) { "Embedded class '${type.simpleName}' cannot be queried on its own" }
    }

    private fun freezeAll(objects: List<Any>): List<Any> {
        val done = IdentityHashMap<Any, Any>()
        return objects.map { freeze(it, done) }
    }

    /** A detached copy of a stored object and of everything it links to; done ends cycles. */
    private fun freeze(source: Any, done: IdentityHashMap<Any, Any>): Any {
        done[source]?.let { return it }
        val info = ModelInfo.of(source.javaClass)
        val copy = info.newInstance()
        done[source] = copy
        for (field in info.persisted) ModelInfo.set(field, copy, freezeValue(ModelInfo.get(field, source), done))
        return copy
    }

    private fun freezeValue(value: Any?, done: IdentityHashMap<Any, Any>): Any? = when (value) {
        is BaseRealmObject -> freeze(value, done)
        is List<*> -> RealmListImpl(value.map { freezeValue(it, done) })
        else -> value
    }

    // Writing.

    /** Runs block as one transaction; the store is unchanged if it throws. */
    fun <R> write(block: () -> R): R = lock.withLock {
        check(lock.holdCount == 1) { "The Realm '$name' is already in a write transaction on this thread" }
        val snapshot = Snapshot()
        try {
            block().also { storeReachable() }
        } catch (e: Throwable) {
            snapshot.restore()
            throw e
        }
    }

    /**
     * Stores a copy of an unmanaged RealmObject and of everything it links to, or updates in place
     * the stored object with the same primary key. A stored object is returned as it is. done maps
     * the objects already copied in this operation to their copies.
     */
    fun copyToRealm(source: Any, done: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        if (source in managed) return source
        done[source]?.let { return it }
        val type = source.javaClass
        require(type in schema) { "Class '${type.simpleName}' is not part of the schema for the Realm '$name'" }
        val info = ModelInfo.of(type)
        val target: Any
        if (info.embedded) {
            target = info.newInstance()
        } else {
            val key = info.primaryKeyOf(source)
            val existing = if (info.primaryKey != null) keys(type)[key] else null
            target = existing ?: info.newInstance().also {
                tables.getOrPut(type) { ArrayList() }.add(it)
                if (info.primaryKey != null) keys(type)[key] = it
                managed.add(it)
            }
        }
        done[source] = target
        for (field in info.persisted) {
            val stored = when (val value = ModelInfo.get(field, source)) {
                is BaseRealmObject -> copyToRealm(value, done)
                is List<*> -> refill(ModelInfo.get(field, target), value, done)
                else -> value
            }
            ModelInfo.set(field, target, stored)
        }
        return target
    }

    /** The target's own list when it has one, refilled with the stored elements of source. */
    private fun refill(current: Any?, source: List<*>, done: IdentityHashMap<Any, Any>): List<Any?> {
        val items = source.map { if (it is BaseRealmObject) copyToRealm(it, done) else it }
        @Suppress("UNCHECKED_CAST")
        val list = current as? RealmListImpl<Any?> ?: RealmListImpl()
        list.clear()
        list.addAll(items)
        return list
    }

    /** Stores the unmanaged objects that stored objects were made to link to in the transaction. */
    private fun storeReachable() {
        val done = IdentityHashMap<Any, Any>()
        for (instance in ArrayList(managed)) forEachStored(instance) { owner, field ->
            when (val value = ModelInfo.get(field, owner)) {
                is MutableList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = value as MutableList<Any?>
                    for (i in list.indices) {
                        val item = list[i]
                        if (item is BaseRealmObject && item !is EmbeddedRealmObject && item !in managed) {
                            list[i] = copyToRealm(item, done)
                        }
                    }
                }
                is BaseRealmObject -> if (value !is EmbeddedRealmObject && value !in managed) {
                    ModelInfo.set(field, owner, copyToRealm(value, done))
                }
            }
        }
    }

    /** Calls action for each persisted field of a stored object and of the embedded objects it holds. */
    private fun forEachStored(instance: Any, action: (Any, java.lang.reflect.Field) -> Unit) {
        for (field in ModelInfo.of(instance.javaClass).persisted) {
            action(instance, field)
            when (val value = ModelInfo.get(field, instance)) {
                is EmbeddedRealmObject -> forEachStored(value, action)
                is List<*> -> value.forEach { if (it is EmbeddedRealmObject) forEachStored(it, action) }
            }
        }
    }

    private fun keys(type: Class<*>): MutableMap<Any?, Any> = keys.getOrPut(type) { HashMap() }

    /** The tables and every stored field value (embedded objects' too) at the start of a transaction. */
    private inner class Snapshot {
        private val tableCopies = tables.mapValuesTo(HashMap()) { ArrayList(it.value) }
        private val keyCopies = keys.mapValuesTo(HashMap()) { HashMap(it.value) }
        private val managedCopy = identitySet<Any>().also { it.addAll(managed) }
        private val values = IdentityHashMap<Any, MutableMap<java.lang.reflect.Field, Any?>>()
        private val lists = IdentityHashMap<MutableList<Any?>, Array<Any?>>()

        init {
            for (instance in managed) forEachStored(instance) { owner, field ->
                val value = ModelInfo.get(field, owner)
                values.getOrPut(owner) { HashMap() }[field] = value
                @Suppress("UNCHECKED_CAST")
                if (value is MutableList<*>) lists[value as MutableList<Any?>] = value.toTypedArray()
            }
        }

        fun restore() {
            tables.clear()
            tables.putAll(tableCopies)
            keys.clear()
            keys.putAll(keyCopies)
            managed = managedCopy
            values.forEach { (owner, fields) -> fields.forEach { (field, value) -> ModelInfo.set(field, owner, value) } }
            lists.forEach { (list, items) ->
                list.clear()
                list.addAll(items)
            }
        }
    }
}
