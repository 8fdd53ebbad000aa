/*
 * Gives a second mutable property reference over StoredBooking._id, which reads and writes the
 * same int as StoredBookingIdField.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingPrimaryKeyField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "_id",
    "get_id()I"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking)._id
    /**
     * The Number is narrowed with toInt, so 7L stores 7 and 3.9 stores 3.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking)._id = (value as Number).toInt()
    }
}
