package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A refunded ticket, keyed by its QR code, which a scan must then refuse.
 */
class Tickets_Cancelled : RealmObject {
    @PrimaryKey
    var _id: String = ""
    var _partition: String = ""
    @Index
    var eventId: Int = 0
    var bookingId: Int = 0
}
