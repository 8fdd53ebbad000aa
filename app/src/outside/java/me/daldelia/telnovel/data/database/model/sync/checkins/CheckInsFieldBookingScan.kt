/*
 * Read-only property reference to bookingScan on CheckIns, returning its RealmResults, with no
 * setter.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.PropertyReference1Impl

internal object CheckInsFieldBookingScan : PropertyReference1Impl("bookingScan", "getBookingScan()Lio/realm/kotlin/query/RealmResults;") {
    override fun get(receiver: Any) = (receiver as CheckIns).bookingScan

}
