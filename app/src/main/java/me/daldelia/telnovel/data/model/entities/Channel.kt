/*
 * Serializable channel record that converts to a venue-scoped StoredChannel.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable

import me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel
import me.daldelia.telnovel.data.network.realm.RealmManager

data class Channel(val id: Int,
                   val name: String,
                   val profileImageUrl: String?,
                   var checkIns: Int = 0) : Serializable {
    /**
     * The stored copy also gets a lowercased name, while the mutable checkIns count (default 0) is
     * not stored.
     */
    fun getStoredChannel(venueId: Int) = StoredChannel(id, RealmManager.getPartitionKey(venueId), name, name.lowercase(), profileImageUrl)
}
