/*
 * Answers check-in questions for one event from the realm supplied by RealmSyncManager, binding $0
 * and $1 as positional query arguments. When no realm is available, the counts fall back to 0 and
 * findCancelledTickets returns null.
 */
package app.venue.store

import app.realm.ItemList
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.Tickets_Cancelled

class CheckInCounter(private val realmSyncManager: RealmSyncManager) {

    fun countBookings(eventId:Int, bookingId:Int):Int {
        val realm= realmSyncManager.getOrCreateRealm()
       return realm?.run {
            // Two separate queries match the booking, one through bookingManual and one through
            // bookingScan, and their results are added together.
            val manualCheckInCount = i(CheckIns::class, "eventId == $0 AND bookingManual.bookingId == $1", eventId, bookingId).d(Int::class).K()
            val scanCheckInCount = i(CheckIns::class, "eventId == $0 AND bookingScan.bookingId == $1", eventId, bookingId).d(Int::class).K()
            manualCheckInCount+scanCheckInCount
        } ?: 0
    }

    fun countChannelCheckIns(eventId:Int, channelId:Int):Int {
        val realm= realmSyncManager.getOrCreateRealm()
        return realm?.run {
            // Matches check-ins whose channels link has the given channelId.
            val checkInCount = i(CheckIns::class, "eventId == $0 AND channels.channelId == $1", eventId, channelId).d(Int::class).K()
            checkInCount
        } ?: 0
    }

    fun findCancelledTickets(eventId: Int):ItemList? {
        val realm= realmSyncManager.getOrCreateRealm()
        return realm?.run {
            i(Tickets_Cancelled::class, "eventId == $0", eventId).a()
        }
    }
}
