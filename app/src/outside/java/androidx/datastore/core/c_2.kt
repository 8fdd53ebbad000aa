/*
 * Lets initialization tasks update a d_2's data. Between a.d() and a.e(null), which runs in
 * finally, updateData transforms the value held in c, passes a changed result to d.k and stores
 * it. It throws once flag b is set.
 */
package androidx.datastore.core

import kotlin.jvm.internal.Ref
import locks.Mutex

class c_2<T>(
    val a: Mutex,
    val b: Ref.BooleanRef,
    val c: Ref.ObjectRef<T>,
    val d: d_2<T>
) {

    suspend fun updateData(transform: suspend (t: T) -> T): T {
        val lock = a as kotlinx.coroutines.sync.b_2
        lock.d()
        try {
            if (b.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            } else {
                val currentState = c.element
                val newValue = transform(currentState)
                if (newValue != c.element) {
                    d.k(newValue)
                    c.element = newValue
                }
                return c.element
            }
        } finally {
            lock.e(null)
        }
    }
}
