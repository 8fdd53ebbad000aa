/*
 * Serializable booking model whose getStoredBooking converts the booking and its nested attendee,
 * buyer, RSVP, channel and passes into stored forms under one venue partition key; null parts stay
 * null.
 */
package me.daldelia.telnovel.data.model.entities

import io.realm.RealmList
import java.io.Serializable
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass
import me.daldelia.telnovel.data.network.realm.RealmManager

data class Booking(
    var id: Int,
    var quantity: Int = 1,
    var attendee: Attendee?,
    var buyer: Buyer?,
    var rsvp: Rsvp?,
    var channel: Channel?,
    var passes: List<Pass>?,
    var checkIns: Int = 0,
    var isCancelled: Boolean = false
) : Serializable {

    /**
     * StoredBooking takes positional arguments, so their order must match its constructor; apply
     * runs after construction and sees the converted RSVP and passes.
     */
    fun getStoredBooking(venueId: Int) =
        StoredBooking(id, RealmManager.getPartitionKey(venueId), quantity,  attendee?.getStoredAttende(venueId),
            buyer?.getStoredBuyer(venueId), rsvp?.getStoredRsvp(venueId), channel?.getStoredChannel(venueId),
            passes?.getStoredRealmList(venueId)).apply {
                // A null passes list leaves storedPasses null, whose size is not 0, so the default
                // pass is added only for an empty list.
                if (storedRsvp?.type == 6 && storedPasses?.size == 0) { // an RSVP of type 6 without passes gets a default "VIP" pass
                    storedPasses = RealmList<StoredPass>().apply {
                        add(StoredPass("VIP"))
                    }
                }
        }
}
