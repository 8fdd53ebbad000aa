/*
 * Realm model for one check-in record, keyed by a random UUID string and indexed by event id,
 * holding a list of detail objects and read-only backlinks from three classes.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import converters.RealmConverters
import io.realm.kotlin.ext.backlinks
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID

@Suppress("Unused")
open class CheckIns constructor() : RealmObject {
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()

    @Index
    var eventId: Int = 0

    var _partition: String = ""

    var count: Int = 0

    /**
     * Creation time is taken in UTC when the object is constructed, not when it is written.
     */
    var createdAt = RealmConverters.toRealmInstant(ZonedDateTime.now(ZoneOffset.UTC))

    var createdBy: Int = 0

    var status: String? = "pending"

    var details: RealmList<CheckIns_Details> = realmListOf()

    var type: String = ""

    var platform: String = "android"

    var version: String = ""

    // Inverse relationships through each source class's "checkIn" link
    val bookingManual by backlinks(CheckIns_BookingManuals::checkIn)
    val bookingScan by backlinks(CheckIns_BookingScans::checkIn)
    val channels by backlinks(CheckIns_Channels::checkIn)
}
