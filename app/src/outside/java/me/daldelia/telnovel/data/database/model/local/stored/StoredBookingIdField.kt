/*
 * Exposes StoredBooking._id as a mutable property reference, described by the JVM getter
 * descriptor get_id()I.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingIdField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "_id",
    "get_id()I"
) {
    override fun get(`$this`: Any): Any = (`$this` as StoredBooking)._id

    /**
     * Any Number is accepted and narrowed with toInt, so 2.9 stores 2 and 5000000000L stores
     * 705032704.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking)._id = (value as Number).toInt()
    }
}
