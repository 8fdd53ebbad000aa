/*
 * Realm object tying a booking id and pass string to an optional CheckIns record, exposing that
 * record's count.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

open class CheckIns_BookingManuals : RealmObject {
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
    var _partition: String = ""
    var checkIn: CheckIns? = null
    var bookingId: Int = 0
    var pass: String = ""

    val checkinsPerScanAmount: Int
        get() {
            // Yields 0 when no CheckIns is linked, so callers always get a number.
            return this.checkIn?.count ?: 0
        }
}
