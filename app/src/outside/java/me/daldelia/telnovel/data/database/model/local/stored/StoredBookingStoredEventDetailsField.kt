/*
 * Exposes StoredBooking.storedEventDetails as a mutable property reference typed by its
 * StoredEventDetails getter descriptor.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingStoredEventDetailsField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "storedEventDetails",
    "getStoredEventDetails()Lme/daldelia/telnovel/data/database/model/local/stored/StoredEventDetails;"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking).storedEventDetails

    /**
     * Null is accepted and assigned, while a value of any type other than StoredEventDetails
     * throws ClassCastException before assignment.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).storedEventDetails = value as StoredEventDetails?
    }
}
