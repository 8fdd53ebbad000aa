/*
 * Exposes StoredBooking.storedChannel as a mutable property reference typed by its StoredChannel
 * getter descriptor.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingStoredChannelField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "storedChannel",
    "getStoredChannel()Lme/daldelia/telnovel/data/database/model/local/stored/StoredChannel;"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking).storedChannel

    /**
     * Null is accepted and assigned, while a value of any type other than StoredChannel throws
     * ClassCastException before assignment.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).storedChannel = value as StoredChannel?
    }
}
