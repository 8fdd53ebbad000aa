package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Pass

@Suppress("SpellCheckingInspection")
fun RealmList<StoredPass>.getMutableList(): MutableList<Pass> {
   // Builds a new list, so adding or removing entries never changes the RealmList.
   return this.map { it.pass }.toMutableList()
}

/**
 * A booking of an event as stored for the bookings list, search and scans. Its check-ins are not
 * stored here: the sync realm counts them, so booking starts with none.
 */
class StoredBooking : RealmObject {
    @PrimaryKey
    var _id: Int = 0
    var _partition: String = ""
    var storedQuantity: Int = 1
    var storedAttendee: StoredAttendee? = null
    var storedBuyer: StoredBuyer? = null
    var storedRsvp: StoredRsvp? = null
    var storedChannel: StoredChannel? = null
    var storedPasses: RealmList<StoredPass> = realmListOf()
    var storedEventDetails: StoredEventDetails? = null
    var isNominative: Boolean = false
    var addOns: RealmList<StoredBookingAddon> = realmListOf()
    var price: StoredDisaggregatedCost? = null
    var isOfflinePaid: Boolean = false

    val booking: Booking
        get() = Booking(
            _id,
            storedQuantity,
            storedAttendee?.attendee,
            storedBuyer?.buyer,
            storedRsvp?.rsvp,
            storedChannel?.channel,
            storedPasses.getMutableList(),
            0,
            isNominative,
            addOns.map { it.toBookingAddonData() },
            price?.toDisaggregatedCostData(),
            isOfflinePaid
        )
}
