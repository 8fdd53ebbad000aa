/*
 * Exposes StoredBooking.storedQuantity as a mutable property reference, described by the getter
 * descriptor getStoredQuantity()I.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingStoredQuantityField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "storedQuantity",
    "getStoredQuantity()I"
) {
    override fun get(`$this`: Any): Any = (`$this` as StoredBooking).storedQuantity

    /**
     * Any Number is narrowed with toInt, so 4.7 stores 4 and 4294967297L stores 1.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).storedQuantity = (value as Number).toInt()
    }
}
