/*
 * Implements a mutable Kotlin property reference to the checkIn field of CheckIns_BookingManuals,
 * so generic code can read or replace that link through get and set.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsBookingManualCheckIn : MutablePropertyReference1Impl(CheckIns_BookingManuals::class.java, "checkIn", "getCheckIn()Lme/daldelia/telnovel/data/database/model/sync/checkins/CheckIns;") {
    override fun get(receiver: Any) = (receiver as CheckIns_BookingManuals).checkIn

    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns_BookingManuals).checkIn = value as CheckIns
    }

}
