/*
 * Applies booking data to the bookings realm as the body of a write transaction, in one of two
 * modes picked by the constructor used. Given a list of bookings, it upserts each booking with its
 * buyer, RSVP, channel and passes, makes sure the event details exist, links every booking to them
 * and copies the bookings in. Given a price and a gender string, it updates or adds that gender's
 * extra price on event details that already exist. Nested objects are looked up by primary key
 * first, so stored rows are updated in place rather than duplicated.
 */
package app.venue.store

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import me.daldelia.telnovel.data.database.model.local.stored.StoredBooking
import me.daldelia.telnovel.data.database.model.local.stored.StoredBookingAddon
import me.daldelia.telnovel.data.database.model.local.stored.StoredBuyer
import me.daldelia.telnovel.data.database.model.local.stored.StoredEventDetails
import me.daldelia.telnovel.data.database.model.local.stored.StoredExtraPrice
import me.daldelia.telnovel.data.database.model.local.stored.StoredPass
import me.daldelia.telnovel.data.database.model.local.stored.StoredRsvp
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Price
import util.RealmConverters

/**
 * kind selects the branch in invoke: 1 for the price constructor, 0 for the booking-list
 * constructor; payload and argument are cast back to the types those constructors accept.
 */
class BookingsWrite private constructor(val kind: Int, val eventId: Int, val venueId: Int, val payload: Any, val argument: Any) : (MutableRealm) -> Unit {
    constructor(eventId: Int, payload: Price, venueId: Int, argument: String) : this(1, eventId, venueId, payload, argument)

    constructor(payload: List<Booking>, argument: BookingsStore, eventId: Int, venueId: Int) : this(0, eventId, venueId, payload, argument)

    override fun invoke(realm: MutableRealm) {
        when (kind) {
            0 -> {
                val bookingList: List<Booking> = payload as List<Booking>
                // We add or update every booking of the list.
                bookingList.map { booking ->
                    val existingBooking = realm.query<StoredBooking>("_id == $0", booking.id).find().firstOrNull()
                    // Existing bookings are edited in place; new ones stay unmanaged until the
                    // copy at the end of this branch.
                    val isNew = existingBooking == null
                    (existingBooking ?: StoredBooking())
                        .apply {
                            if (isNew) this._id = booking.id
                            _partition = "venue_$venueId"
                            storedQuantity = booking.quantity
                            this.storedAttendee = booking.attendee?.getStoredAttendee(venueId)
                            this.storedBuyer = booking.buyer?.let { buyer ->
                                val existingBuyer = realm.query<StoredBuyer>("_id == $0", buyer.id.toString()).find().firstOrNull()
                                val isNewBuyer = existingBuyer == null
                                (existingBuyer ?: StoredBuyer())
                                    .apply {
                                        firstName = buyer.firstName
                                        lastName = buyer.lastName
                                        if (isNewBuyer) this._id = buyer.id.toString()
                                        _partition = "venue_$venueId"
                                        profileImageUrl = buyer.profileImageUrl
                                        email = buyer.email
                                    }
                            }
                            this.storedRsvp = booking.rsvp?.let { rsvp ->
                                val existingRsvp = realm.query<StoredRsvp>("_id == $0", rsvp.id).find().firstOrNull()
                                val isNewRsvp = existingRsvp == null
                                (existingRsvp ?: StoredRsvp())
                                        .apply {
                                            if (isNewRsvp) this._id = rsvp.id
                                            _partition = "venue_$venueId"
                                            type = rsvp.type
                                            typeText = rsvp.typeText
                                            name = rsvp.name
                                            displayName = rsvp.displayName
                                            about = rsvp.about
                                            siae = rsvp.limits.isSiae
                                            // Without payment data the RSVP is stored as not
                                            // prepaid, with amount 0.0 and no currency.
                                            prepaid = rsvp.payment?.isPrepaid ?: false
                                            amount = rsvp.payment?.price?.amount ?: 0.0
                                            currency = rsvp.payment?.price?.currency?.currencyCode
                                            overbookingAllowed = rsvp.limits.isOverbookingAllowed
                                            // Each check-in bound stays null when the RSVP has no
                                            // check-in time or that bound is missing.
                                            validFrom = rsvp.checkInTime?.validFrom?.let { RealmConverters.toRealmInstant(it) }
                                            validUntil = rsvp.checkInTime?.validUntil?.let { RealmConverters.toRealmInstant(it) }
                                        }
                            }
                            this.storedChannel = booking.channel?.let {
                                // Uses the same channel upsert as EventChannelsWrite, so both
                                // paths fill channel fields the same way.
                                BookingsStore.upsertChannel(it, venueId, realm)
                            }
                            // Each pass is matched by its id; the booking's list is replaced by
                            // the matched or new passes in received order, and a booking without
                            // passes gets an empty list.
                            this.storedPasses = booking.passes?.let { passes ->
                                realmListOf(*passes.map { pass: me.daldelia.telnovel.data.network.model.entities.Pass ->
                                    val existingPass = realm.query<StoredPass>("_id == $0", pass.id).find().firstOrNull()
                                    val isNewPass = existingPass == null
                                    (existingPass ?: StoredPass())
                                            .apply {
                                                if (isNewPass) this._id = pass.id ?: ""
                                                code = pass.code
                                                _partition = "venue_$venueId"
                                                checkInsAllowedPerPass = pass.checkInsAllowedPerPass
                                                firstName = pass.firstName
                                                lastName = pass.lastName
                                            }
                                }.toTypedArray())
                            } ?: realmListOf<StoredPass>()
                            this.nominative = booking.isNominative
                            // Add-ons are converted afresh rather than matched to stored rows; a
                            // null list becomes an empty one.
                            this.addOns = booking.addOns?.map { it.toStoredBookingAddon() }?.let { realmListOf(*it.toTypedArray()) } ?: realmListOf<StoredBookingAddon>()
                            // A missing price leaves the booking with no cost breakdown.
                            this.price = booking.price?.toStoredDisaggregatedCost()
                            this.offlinePaid = booking.isOfflinePaid
                        }
                }.apply {
                    // If the event details does not exist yet, we create it.
                    val event = BookingsStore.findEventDetails(eventId, realm) ?: StoredEventDetails().run {
                        _id = eventId
                        _partition = "venue_$venueId"
                        // This runs only when no event details with this key were found, so
                        // UpdatePolicy.ERROR does not collide; copyToRealm returns the managed
                        // copy, which run hands back as the event.
                        realm.copyToRealm(this, UpdatePolicy.ERROR)
                    }
                    // Every booking, new or existing, is linked to the same event details and then
                    // copied with UpdatePolicy.ALL, which overwrites rows that share a primary
                    // key.
                    this.forEach { storedBooking ->
                        storedBooking.storedEventDetails = event
                        realm.copyToRealm(storedBooking, UpdatePolicy.ALL)
                    }
                }
            }
            else -> {
                val price: Price = payload as Price
                // In this branch argument holds the gender whose extra price is being set.
                val gender = argument as String
                // We update the already existing event details instead of creating a new copy.
                val eventDetails = realm.query<StoredEventDetails>("_id == $0", eventId).find().firstOrNull()

                // When no event details exist for eventId, nothing is written.
                eventDetails?.let {
                    // Only the first extra price with a matching gender is updated, and only its
                    // amount changes; its stored currency stays as it was.
                    val extraPrice = it.extraPricesList.find { it.gender == gender }
                    if (extraPrice != null) {
                        extraPrice.amount = price.amount
                    } else {
                        // A new extra price takes its amount, currency code and gender from the
                        // inputs.
                        val newExtraPrice = StoredExtraPrice().apply {
                            _partition = "venue_$venueId"
                            this.amount = price.amount
                            this.currency = price.currency.currencyCode
                            this.gender = gender
                        }
                        realm.copyToRealm(newExtraPrice, UpdatePolicy.ALL)
                        it.extraPricesList.add(newExtraPrice)
                    }
                }
            }
        }
    }
}
