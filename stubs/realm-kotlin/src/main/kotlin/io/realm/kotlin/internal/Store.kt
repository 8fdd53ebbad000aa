// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the in-memory data of one Realm
// "file". Stores are kept per configuration name, shared by every Realm opened with that name in the
// process, like a file on disk.
//
// Each RealmObject class has its own table, in insertion order, indexed by its @PrimaryKey when it
// has one; embedded objects live only in the fields of their parents. Storing copies the object
// graph: every RealmObject reachable through links and RealmLists goes into its own table (updated
// in place when its primary key is already there and the policy is ALL), embedded objects are
// copied into the parent. Inside a write, queries give the stored objects themselves ("live"), so
// changing them changes the store, and unmanaged objects they were made to link to are stored when
// the write commits. Outside a write, queries give copies taken under the store's lock ("frozen"):
// a consistent picture that later writes do not change. A write holds the lock, so readers wait for
// the commit; a write that throws is rolled back to the state it started from.
package io.realm.kotlin.internal

import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.BacklinksDelegate
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class Store private constructor(val name: String, val schema: Set<Class<*>>) {

    private val lock = ReentrantLock()
    private val tables = HashMap<Class<*>, MutableList<Any>>()
    private val keys = HashMap<Class<*>, MutableMap<Any?, Any>>()
    private var managed: MutableSet<Any> = identitySet()
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private var openCount = 0

    companion object {
        private val STORES = HashMap<String, Store>()

        /**
         * Opens the store of this configuration's name, creating it when absent. A store made with
         * another schema is replaced by an empty one when the configuration allows deleting on
         * migration and no Realm has it open; otherwise opening fails, as a migration would be needed.
         */
        fun open(configuration: RealmConfiguration): Store {
            val schema = configuration.schema.map { it.java }.toSet()
            checkSchema(schema)
            synchronized(STORES) {
                var store = STORES[configuration.name]
                if (store != null && store.schema != schema) {
                    check(configuration.deleteRealmIfMigrationNeeded && store.openCount == 0) {
                        "The Realm '${configuration.name}' was created with another schema and needs a migration"
                    }
                    store = null
                }
                if (store == null) {
                    store = Store(configuration.name, schema)
                    STORES[configuration.name] = store
                }
                store.openCount++
                return store
            }
        }

        fun close(store: Store) {
            synchronized(STORES) { store.openCount-- }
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

    /** The objects of a class that match, sorted; live inside a write, else copies. */
    fun <T> find(type: Class<T>, predicate: Predicate, sorts: List<Pair<FieldPath, Sort>>, live: Boolean, limit: Int): List<T> =
        lock.withLock {
            checkQueryable(type)
            var found = table(type).filter { predicate.test(this, it) }
            if (sorts.isNotEmpty()) found = found.sortedWith(comparator(sorts))
            found = found.take(limit)
            @Suppress("UNCHECKED_CAST")
            (if (live) found else freezeAll(found)) as List<T>
        }

    /** Every value on a path over the objects of a class that match; live objects, read under the lock. */
    fun values(type: Class<*>, predicate: Predicate, path: FieldPath): List<Any?> = lock.withLock {
        checkQueryable(type)
        table(type).filter { predicate.test(this, it) }.flatMap { path.values(this, it) }
    }

    /** The stored objects of sourceClass whose sourceProperty links to original, for a backlink property. */
    fun <T : BaseRealmObject> backlinks(sourceClass: Class<T>, sourceProperty: String, original: Any, live: Boolean): RealmResults<T> =
        lock.withLock {
            val field = ModelInfo.of(sourceClass).field(sourceProperty)
                ?: throw IllegalArgumentException("Property '$sourceProperty' not found in class '${sourceClass.simpleName}'")
            val found = linkingObjects(sourceClass, field, original)
            @Suppress("UNCHECKED_CAST")
            RealmResults((if (live) found else freezeAll(found)) as List<T>)
        }

    /** The objects of sourceClass whose sourceField links to target; the caller holds the lock. */
    fun linkingObjects(sourceClass: Class<*>, sourceField: java.lang.reflect.Field, target: Any): List<Any> =
        table(sourceClass).filter { origin ->
            when (val value = ModelInfo.get(sourceField, origin)) {
                is List<*> -> value.any { it === target }
                else -> value === target
            }
        }

    private fun table(type: Class<*>): List<Any> = tables[type] ?: emptyList()

    private fun checkQueryable(type: Class<*>) {
        require(type in schema) { "Class '${type.simpleName}' is not part of the schema for the Realm '$name'" }
        require(!ModelInfo.of(type).embedded) { "Embedded class '${type.simpleName}' cannot be queried on its own" }
    }

    private fun comparator(sorts: List<Pair<FieldPath, Sort>>): Comparator<Any> = Comparator { a, b ->
        for ((path, order) in sorts) {
            val x = path.values(this, a).firstOrNull()
            val y = path.values(this, b).firstOrNull()
            val result = when {
                x == null && y == null -> 0
                x == null -> -1
                y == null -> 1
                else -> Rql.compare(x, y) ?: 0
            }
            if (result != 0) return@Comparator if (order == Sort.ASCENDING) result else -result
        }
        0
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
        bind(copy, info, source, live = false)
        for (field in info.persisted) ModelInfo.set(field, copy, freezeValue(ModelInfo.get(field, source), done))
        return copy
    }

    private fun freezeValue(value: Any?, done: IdentityHashMap<Any, Any>): Any? = when (value) {
        is BaseRealmObject -> freeze(value, done)
        is List<*> -> RealmListImpl(value.map { freezeValue(it, done) })
        else -> value
    }

    /** Points the backlink delegates of an instance at the stored object they read from. */
    private fun bind(instance: Any, info: ModelInfo, original: Any, live: Boolean) {
        for (field in info.delegates) {
            (ModelInfo.get(field, instance) as BacklinksDelegate<*>).binding = BacklinksDelegate.Binding(this, original, live)
        }
    }

    // Writing.

    /** Runs block as one transaction, then tells the listeners; the store is unchanged if it throws. */
    fun <R> write(block: () -> R): R {
        lock.lock()
        val result: R
        try {
            check(lock.holdCount == 1) { "The Realm '$name' is already in a write transaction on this thread" }
            val snapshot = Snapshot()
            try {
                result = block()
                storeReachable()
            } catch (e: Throwable) {
                snapshot.restore()
                throw e
            }
        } finally {
            lock.unlock()
        }
        listeners.forEach { it() }
        return result
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Stores a copy of an unmanaged RealmObject and of everything it links to, or updates in place
     * the stored object with the same primary key (policy ALL; ERROR fails). A stored object is
     * returned as it is. done maps the objects already copied in this operation to their copies.
     */
    fun copyToRealm(source: Any, policy: UpdatePolicy, done: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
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
            require(existing == null || policy == UpdatePolicy.ALL) {
                "Attempting to create an object of type '${type.simpleName}' with an existing primary key value '$key'"
            }
            target = existing ?: info.newInstance().also {
                tables.getOrPut(type) { ArrayList() }.add(it)
                if (info.primaryKey != null) keys(type)[key] = it
                managed.add(it)
                bind(it, info, it, live = true)
            }
        }
        done[source] = target
        for (field in info.persisted) {
            val stored = when (val value = ModelInfo.get(field, source)) {
                is BaseRealmObject -> copyToRealm(value, policy, done)
                is List<*> -> refill(ModelInfo.get(field, target), value, policy, done)
                else -> value
            }
            ModelInfo.set(field, target, stored)
        }
        return target
    }

    /** The target's own list when it has one, refilled with the stored elements of source. */
    private fun refill(current: Any?, source: List<*>, policy: UpdatePolicy, done: IdentityHashMap<Any, Any>): List<Any?> {
        val items = source.map { if (it is BaseRealmObject) copyToRealm(it, policy, done) else it }
        @Suppress("UNCHECKED_CAST")
        val list = current as? RealmListImpl<Any?> ?: RealmListImpl()
        list.clear()
        list.addAll(items)
        return list
    }

    /** The stored object for an instance: itself when stored, else the stored one with its primary key. */
    fun storedFor(instance: Any): Any? {
        if (instance in managed) return instance
        val info = ModelInfo.of(instance.javaClass)
        return if (info.primaryKey == null) null else keys[instance.javaClass]?.get(info.primaryKeyOf(instance))
    }

    /** Removes stored objects, and every link and list entry that pointed at them. */
    fun delete(objects: Collection<Any>) {
        val doomed = identitySet<Any>()
        for (instance in objects) {
            doomed.add(storedFor(instance)
                ?: throw IllegalArgumentException("Cannot delete an object that is not stored: ${instance.javaClass.simpleName}"))
        }
        for (instance in doomed) {
            tables[instance.javaClass]?.removeAll { it in doomed }
            ModelInfo.of(instance.javaClass).primaryKey?.let { keys(instance.javaClass).remove(ModelInfo.get(it, instance)) }
            managed.remove(instance)
        }
        for (instance in managed) forEachStored(instance) { owner, field ->
            when (val value = ModelInfo.get(field, owner)) {
                is MutableList<*> -> value.removeAll { it != null && it in doomed }
                else -> if (value != null && value in doomed) ModelInfo.set(field, owner, null)
            }
        }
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
                            list[i] = copyToRealm(item, UpdatePolicy.ALL, done)
                        }
                    }
                }
                is BaseRealmObject -> if (value !is EmbeddedRealmObject && value !in managed) {
                    ModelInfo.set(field, owner, copyToRealm(value, UpdatePolicy.ALL, done))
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
