package app.venue.store

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import me.daldelia.telnovel.data.database.model.local.stored.StoredChannel
import me.daldelia.telnovel.data.database.model.local.stored.StoredEventDetails
import me.daldelia.telnovel.data.network.model.entities.Channel

/**
 * Runs inside a write transaction. An empty channelsList still creates the event details and, with
 * removeExisting, unlinks the event from every channel.
 */
class EventChannelsWrite(val channelsList: List<Channel>, val store: BookingsStore, val eventId: Int, val venueId: Int, val removeExisting: Boolean) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // We insert all channels, if they exist we update the ones that are stored, otherwise we use the received info.
            val channels = channelsList.map { BookingsStore.upsertChannel(it, venueId, realm) }
            // Missing event details are created first so the channels have a stored object to link
            // to.
            val event = BookingsStore.findEventDetails(eventId, realm) ?: StoredEventDetails().apply {
                _id = eventId
                _partition = "venue_$venueId"
                realm.copyToRealm(this, UpdatePolicy.ALL)
            }

            // We remove the event from the channels that have this event linked.
            // We query only the channels whose eventsList contains that _id.
            // For each channel, find the index of the event whose _id equals eventId.
            if (removeExisting) {
                // Unlinking runs before relinking, so with removeExisting the event ends up linked
                // only to the channels in channelsList.
                val channels = realm.query<StoredChannel>("eventsList._id == $0", eventId).find()
                channels.forEach {
                    val index = it.eventsList.indexOfFirst { it._id == eventId }
                    if (index >= 0) it.eventsList.removeAt(index)
                }
                channels.forEach {
                    realm.copyToRealm(it, UpdatePolicy.ALL)
                }
            }

            // We link the event to the selected channels.
            channels.forEach { channel ->
                (realm.query<StoredChannel>("_id == $0", channel._id).find().firstOrNull()
                    ?: realm.copyToRealm(channel, UpdatePolicy.ALL)).run {
                    // Without removeExisting, a channel that already lists the event gets a second
                    // entry, since the list accepts duplicates.
                    eventsList.add(event)
                    realm.copyToRealm(this, UpdatePolicy.ALL)
                }
            }
        }
}
