/*
 * Exposes StoredBooking.storedAttendee as a mutable property reference typed by its StoredAttendee
 * getter descriptor.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingStoredAttendeeField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "storedAttendee",
    "getStoredAttendee()Lme/daldelia/telnovel/data/database/model/local/stored/StoredAttendee;"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking).storedAttendee

    /**
     * Null is accepted and assigned, while a value of any type other than StoredAttendee throws
     * ClassCastException before assignment.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).storedAttendee = value as StoredAttendee?
    }
}
