/*
 * A write-transaction body with two modes picked by kind. Kind 0 stamps lastUpdate on the matching
 * event details when they exist. Any other kind converts a list of events to stored events, tags
 * each one with the venue and time zone, and upserts them.
 */
package app.venue.store

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import me.daldelia.telnovel.data.network.model.entities.Event
import util.RealmConverters
import java.io.Serializable
import java.time.ZonedDateTime
import java.util.TimeZone

class EventsWrite(val source: Any,
                  val venueId: Int,
                  val extra: Serializable,
                  val kind: Int)
    : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        when (kind) {
            0 -> {
                val updated = extra as ZonedDateTime
                BookingsStore.findEventDetails(venueId, realm)?.apply {
                    lastUpdate = RealmConverters.toRealmInstant(updated)
                }
            }
            else -> {
                val events = source as List<Event>
                val timeZone = extra as TimeZone
                // The map lambda changes each stored event in place, so the venue and zone set
                // here are present when the events are copied below.
                val listsStoredEvent = events.map { it.getStoredEvent(venueId) }
                listsStoredEvent
                    .map { storedEvent ->
                        storedEvent.venueId = venueId
                        // The zone is stored as its ID string, such as "Europe/Rome".
                        storedEvent.timeZone = timeZone.id
                        storedEvent
                    }
                // UpdatePolicy.ALL overwrites events already stored under the same key.
                listsStoredEvent.forEach { storedEvent -> realm.copyToRealm(storedEvent, UpdatePolicy.ALL) }
            }
        }
    }
}
