/*
 * Exposes StoredBooking._partition as a mutable property reference, whose getter descriptor says
 * it returns a String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingPartitionField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "_partition",
    "get_partition()Ljava/lang/String;"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking)._partition

    /**
     * Only a non-null String is accepted, so null throws here even though get is typed to return
     * Any?.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking)._partition = value as String
    }
}
