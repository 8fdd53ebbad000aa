package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

/**
 * A check-in made by scanning the code of one pass of a booking.
 */
class CheckIns_BookingScans : RealmObject {
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
    var _partition: String = ""
    var checkIn: CheckIns? = null
    var bookingId: Int = 0
    var pass: String = ""
}
