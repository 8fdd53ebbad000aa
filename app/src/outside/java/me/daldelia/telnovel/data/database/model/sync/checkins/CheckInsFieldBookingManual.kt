/*
 * Read-only property reference to bookingManual on CheckIns, returning its RealmResults, with no
 * setter.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.PropertyReference1Impl

internal object CheckInsFieldBookingManual : PropertyReference1Impl("bookingManual", "getBookingManual()Lio/realm/kotlin/query/RealmResults;") {
    override fun get(receiver: Any) = (receiver as CheckIns).bookingManual

}
