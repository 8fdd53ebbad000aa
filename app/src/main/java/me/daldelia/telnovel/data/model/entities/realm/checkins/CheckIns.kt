/*
 * Defines a stored check-in for an event, keyed by a random UUID string, with a count, creator,
 * status, type string and a list of detail objects. Three read-only backlink fields list the
 * manual, scan and channel records whose checkIn field points here.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date
import java.util.UUID

/**
 * Status defaults to "pending" but is nullable, so readers must also handle null.
 */
open class CheckIns(

    @PrimaryKey
    var _id: String = UUID.randomUUID().toString(),

    @Index
    var eventId: Int = 0,

    @Required
    var _partition: String = "",

    var count: Int = 0,

    var createdAt: Date = Date(),

    var createdBy: Int = 0,

    var status: String? = "pending",

    var details: RealmList<CheckIns_Details> = RealmList(),

    var type: String = ""

) : RealmObject() {

    // Backlinks
    @LinkingObjects("checkIn")
    val bookingManual: RealmResults<CheckIns_BookingManuals>? = null

    @LinkingObjects("checkIn")
    val bookingScan: RealmResults<CheckIns_BookingScans>? = null

    /**
     * Realm fills these backlinks only on managed objects, so they stay null on an unmanaged
     * instance.
     */
    @LinkingObjects("checkIn")
    val channels: RealmResults<CheckIns_Channels>? = null
}
