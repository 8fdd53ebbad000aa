/*
 * Exposes StoredBooking.storedPasses as a mutable Kotlin property reference, so code holding only
 * an untyped receiver can read the list or replace it.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingStoredPassesField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "storedPasses",
    "getStoredPasses()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(`$this`: Any): Any = (`$this` as StoredBooking).storedPasses

    /**
     * A null or non-RealmList value throws before assignment, while the list's element type is not
     * checked at this point.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).storedPasses = castValue(value as RealmList<*>)
    }

    // The list's element type is erased at runtime
    @Suppress("UNCHECKED_CAST")
    private fun <T> castValue(value: Any?): T = value as T
}
