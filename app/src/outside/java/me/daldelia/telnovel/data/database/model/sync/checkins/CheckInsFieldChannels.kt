/*
 * Read-only property reference to channels on CheckIns, returning its RealmResults, with no
 * setter.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.PropertyReference1Impl

internal object CheckInsFieldChannels : PropertyReference1Impl("channels", "getChannels()Lio/realm/kotlin/query/RealmResults;") {
    override fun get(receiver: Any) = (receiver as CheckIns).channels

}
