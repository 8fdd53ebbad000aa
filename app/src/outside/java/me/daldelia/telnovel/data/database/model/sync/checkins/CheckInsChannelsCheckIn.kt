/*
 * Implements a mutable Kotlin property reference to the checkIn field of CheckIns_Channels, so
 * generic code can read or replace that link through get and set.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsChannelsCheckIn : MutablePropertyReference1Impl(CheckIns_Channels::class.java, "checkIn", "getCheckIn()Lme/daldelia/telnovel/data/database/model/sync/checkins/CheckIns;") {
    override fun get(receiver: Any) = (receiver as CheckIns_Channels).checkIn

    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns_Channels).checkIn = value as CheckIns
    }

}
