/*
 * Holds the bookings realm and two lookup helpers used inside write transactions. The schema
 * covers attendees, bookings, buyers, channels, passes, RSVPs, event details, extra prices,
 * booking add-ons and cost breakdowns. The helpers take the MutableRealm of an ongoing write, so
 * they are called only from write bodies such as BookingsWrite and EventChannelsWrite.
 */
package app.venue.store

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query
import me.daldelia.telnovel.data.database.model.local.stored.StoredAttendee
import me.daldelia.telnovel.data.database.model.local.stored.StoredBooking
import me.daldelia.telnovel.data.database.model.local.stored.StoredBookingAddon
import me.daldelia.telnovel.data.database.model.local.stored.StoredBuyer
import me.daldelia.telnovel.data.database.model.local.stored.StoredChannel
import me.daldelia.telnovel.data.database.model.local.stored.StoredDisaggregatedCost
import me.daldelia.telnovel.data.database.model.local.stored.StoredEventDetails
import me.daldelia.telnovel.data.database.model.local.stored.StoredExtraPrice
import me.daldelia.telnovel.data.database.model.local.stored.StoredPass
import me.daldelia.telnovel.data.database.model.local.stored.StoredRsvp
import me.daldelia.telnovel.data.network.model.entities.Channel

class BookingsStore {
    /**
     * A schema change that needs a migration deletes the whole file, so all stored bookings are
     * lost.
     */
    val configuration = RealmConfiguration.Builder(
            setOf(
                    StoredAttendee::class,
                    StoredBooking::class,
                    StoredBuyer::class, StoredChannel::class, StoredPass::class,
                    StoredRsvp::class,
                    StoredEventDetails::class,
                    StoredExtraPrice::class,
                    StoredBookingAddon::class,
                    StoredDisaggregatedCost::class)
    )
            .name("bookings.realm")
            .deleteRealmIfMigrationNeeded()
            .build()

    /**
     * Opened eagerly when the store is constructed.
     */
    var realm = Realm.open(configuration)
    companion object {
        @JvmStatic
        fun upsertChannel(it: Channel, venueId: Int, realm: MutableRealm): StoredChannel {
            // Looks up by primary key; when nothing matches, a fresh unmanaged channel is filled
            // in and returned, and this method does not copy it into the realm.
            val existingChannel = realm.query<StoredChannel>("_id == $0", it.id).find().firstOrNull()
            val isNew = existingChannel == null
            val channel = (existingChannel
                    ?: StoredChannel())
                    .apply {
                        // The key is set only on new objects, because a managed object's primary
                        // key cannot be changed.
                        if (isNew) _id = it.id
                        uuid = it.uuid
                        // For venueId 7 this gives "venue_7".
                        _partition = "venue_$venueId"
                        name = it.name
                        nameLowerCase = it.name.lowercase()
                        profileImageUrl = it.profileImageUrl
                    }
            return channel
        }

        @JvmStatic
        fun findEventDetails(eventId: Int, realm: MutableRealm): StoredEventDetails? {
            // Returns null when no event details have this key; callers then create them.
            return realm.query<StoredEventDetails>("_id == $0", eventId).find().firstOrNull()
        }
    }
}
