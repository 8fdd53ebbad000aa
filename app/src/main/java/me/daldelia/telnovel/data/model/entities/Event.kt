/*
 * Holds one event's details as a Serializable data class and converts it into a StoredEvent for a
 * venue's partition. The venue and time zone are mutable fields; the rest are fixed at
 * construction.
 */
package me.daldelia.telnovel.data.model.entities

import me.daldelia.telnovel.data.model.entities.realm.events.StoredEvent
import me.daldelia.telnovel.data.network.realm.RealmManager
import java.io.Serializable
import java.util.Date
import java.util.TimeZone

data class Event(
    val id: Int,
    val name: String,
    val about: String?,
    val startingTime: Date,
    val endingTime: Date,
    val coverUrl: String,
    val stats: Stats?,
    var venue: Venue?,
    var timeZone: TimeZone?,
    val settings: Settings?
) : Serializable {
    fun getStoredEvent(venueId: Int): StoredEvent {
        // Missing values fall back to defaults: time zone "Europe/Madrid", currency "EUR", both
        // counts 0, venue id -1, isSiae false. The revenue amount alone stays null when absent.
        return StoredEvent(id, RealmManager.getPartitionKey(venueId), name, about, startingTime, endingTime, timeZone?.id ?: "Europe/Madrid", coverUrl,
            stats?.revenue?.amount, stats?.revenue?.currency?.currencyCode ?: "EUR", stats?.impressionsCount ?: 0, stats?.bookingsCount ?: 0,
            venue?.id ?: -1, settings?.isSiae ?: false)
    }
}
