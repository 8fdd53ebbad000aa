/*
 * Exposes StoredBooking.storedBuyer as a mutable property reference typed by its StoredBuyer
 * getter descriptor.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingStoredBuyerField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "storedBuyer",
    "getStoredBuyer()Lme/daldelia/telnovel/data/database/model/local/stored/StoredBuyer;"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking).storedBuyer

    /**
     * Null is accepted and assigned, while a value of any type other than StoredBuyer throws
     * ClassCastException before assignment.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).storedBuyer = value as StoredBuyer?
    }
}
