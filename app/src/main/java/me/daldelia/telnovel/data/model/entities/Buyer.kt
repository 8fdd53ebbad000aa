/*
 * Serializable buyer record that converts to a venue-scoped StoredBuyer.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable

import me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer
import me.daldelia.telnovel.data.network.realm.RealmManager

data class Buyer(val firstName: String,
                 val lastName: String,
                 val id: String,
                 val profileImageUrl: String?) : Serializable {
    /**
     * The venue id becomes a partition key through RealmManager, and the other fields pass through
     * in constructor order.
     */
    fun getStoredBuyer(venueId: Int) = StoredBuyer(firstName, lastName, id, RealmManager.getPartitionKey(venueId), profileImageUrl)
}
