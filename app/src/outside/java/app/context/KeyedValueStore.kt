/*
 * Holds a volatile reference to a map and looks values up in it by ExecutorSet key.
 */
package app.context

import app.executor.ExecutorSet
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.collections.d_2

class KeyedValueStore {

    @Volatile
    private var current: Any = d_2.X()

    fun get(key: ExecutorSet): Any? {
        // current is read once per call and cast to Map; any other value makes the cast throw.
        return (current as Map<*, *>)[key]
    }

    companion object {
        private val UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(KeyedValueStore::class.java, Any::class.java, "current")
    }

}
