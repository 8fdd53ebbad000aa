/*
 * Wraps StoredBooking.isNominative in a mutable property reference so the flag can be read or
 * assigned through an untyped receiver.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingIsNominativeField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "isNominative",
    "isNominative()Z"
) {
    override fun get(`$this`: Any): Any = (`$this` as StoredBooking).isNominative

    /**
     * Only a Boolean is accepted, and null or any other type throws here.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).isNominative = value as Boolean
    }
}
