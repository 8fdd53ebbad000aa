/*
 * Exposes StoredBooking.price as a mutable property reference typed by its StoredDisaggregatedCost
 * getter descriptor.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredBookingPriceField : MutablePropertyReference1Impl(
    StoredBooking::class.java,
    "price",
    "getPrice()Lme/daldelia/telnovel/data/database/model/local/stored/StoredDisaggregatedCost;"
) {
    override fun get(`$this`: Any): Any? = (`$this` as StoredBooking).price

    /**
     * Null is accepted and assigned as is, while any object other than a StoredDisaggregatedCost
     * throws ClassCastException.
     */
    override fun set(`$this`: Any, value: Any?) {
        (`$this` as StoredBooking).price = value as StoredDisaggregatedCost?
    }
}
