/*
 * Persists a booking in Realm with links to its stored attendee, buyer, RSVP, channel, passes and
 * event details, and converts it to a Booking.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import me.daldelia.telnovel.data.model.entities.Booking

/**
 * getBooking passes each link through that link's own converter and yields null wherever a link is
 * absent. storedEventDetails is not carried into the result. The passes are copied into a new
 * mutable list, so a null storedPasses gives null rather than an empty list.
 */
open class StoredBooking(
    @PrimaryKey
    open var _id: Int = 0,

    @Required
    open var _partition: String = "",

    open var storedQuantity: Int = 1,
    open var storedAttendee: StoredAttendee? = null,
    open var storedBuyer: StoredBuyer? = null,
    open var storedRsvp: StoredRsvp? = null,
    open var storedChannel: StoredChannel? = null,
    open var storedPasses: RealmList<StoredPass>? = null,
    open var storedEventDetails: StoredEventDetails? = null
) : RealmObject() {

    /** Get a booking */
    fun getBooking(): Booking = Booking(
        id = this._id,
        quantity = this.storedQuantity,
        attendee = this.storedAttendee?.getAttendee(),
        buyer = this.storedBuyer?.getBuyer(),
        rsvp = this.storedRsvp?.rsvp,
        channel = this.storedChannel?.getChannel(),
        passes = this.storedPasses?.asSequence()?.map { it.pass }?.toMutableList()
    )
}
