/*
 * Exposes StoredBooking.storedRsvp as a mutable property reference typed by its StoredRsvp getter
 * descriptor.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingStoredRsvpField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "storedRsvp",
    "getStoredRsvp()Lme/daldelia/telnovel/data/database/model/local/stored/StoredRsvp;"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking).storedRsvp

    /**
     * Null is accepted and assigned, while a value of any type other than StoredRsvp throws
     * ClassCastException before assignment.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).storedRsvp = value as StoredRsvp?
    }
}
