/*
 * Reads and writes event data held in Realm databases: check-ins and cancelled tickets go through
 * the realm handed out by the sync manager, while bookings, event details and addons use the
 * realms of the stores passed in. Each observe method turns a Realm query into a flow, wraps it in
 * BookingStatusFlow or CheckInCounter and shifts upstream work to the IO dispatcher. Methods on
 * the sync manager's realm return null, or do nothing, when getOrCreateRealm yields no realm.
 * closeRealm tears that realm down, and awaitConnected waits on its session.
 */
package app.telnovel.repository

import app.venue.store.CheckInCounter
import app.flow.BookingStatusFlow
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.mongodb.syncSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.database.model.local.addons.StoredAddon
import me.daldelia.telnovel.data.database.model.local.stored.StoredBooking
import me.daldelia.telnovel.data.database.model.local.stored.StoredEventDetails
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.database.model.sync.checkins.Tickets_Cancelled
import me.daldelia.telnovel.data.network.model.entities.Price
import me.daldelia.telnovel.data.network.model.entities.filter.FiltersSelection
import app.venue.store.AddonsRealm
import app.venue.store.BookingsStore
import app.venue.store.BookingsWrite
import app.venue.store.EventsRealmHolder
import store.RealmSyncDao
import kotlin.time.Duration.Companion.seconds

class DataHolder(
    private val realmSyncManager: RealmSyncManager,
    private val realmSyncDao: RealmSyncDao,
    private val bookingsDao: BookingsStore,
    private val eventsDao: EventsRealmHolder,
    private val addonsDao: AddonsRealm
) {

    /**
     * With UpdatePolicy.ALL an object whose primary key already exists is overwritten rather than
     * rejected, so saving the same check-in twice updates it; with no realm the write is skipped.
     */
    suspend fun saveShowUp(
        checkInStatus: CheckIns_WelleVo
    ) {
        realmSyncDao.realmSyncManager.getOrCreateRealm()?.write {
            this.copyToRealm(
                checkInStatus,
                UpdatePolicy.ALL
            )
        }
    }


    /**
     * True only when a cancelled ticket matches both the event and the QR code as its _id; a
     * missing realm or no match both give false.
     */
    fun hasCancelledTicket(eventId: Int, qrCode: String): Boolean {
        realmSyncDao.realmSyncManager.getOrCreateRealm()?.query<Tickets_Cancelled>(
            "eventId == $0 AND _id == $1", eventId, qrCode
        )?.find()?.run {
            return isNotEmpty()
        }
        return false
    }

    /**
     * Null when the realm can't be obtained, so callers must handle a missing flow.
     */
    fun observeCancelledTickets(eventId: Int): Flow<*>? {
        return realmSyncDao.realmSyncManager.getOrCreateRealm()
            ?.query<Tickets_Cancelled>(
                "eventId == $0", eventId
            )
            ?.asFlow()
            ?.let { BookingStatusFlow(it, 4).flowOn(Dispatchers.IO) }
    }

    /**
     * Manual and scanned check-ins share CheckInCounter and differ only in the model queried and
     * the last argument (0 here, 1 below); the holder itself is passed in along with the event id.
     */
    fun observeManualCheckIns(eventId: Int): Flow<*>? {
        return realmSyncDao.realmSyncManager.getOrCreateRealm()
            ?.query<CheckIns_BookingManuals>(
                "checkIn.eventId == $0", eventId
            )
            ?.asFlow()
            ?.let { CheckInCounter(it, this, eventId, 0).flowOn(Dispatchers.IO) }
    }

    fun observeScannedCheckIns(eventId: Int): Flow<*>? {
        return realmSyncDao.realmSyncManager.getOrCreateRealm()
            ?.query<CheckIns_BookingScans>(
                "checkIn.eventId == $0", eventId
            )
            ?.asFlow()
            ?.let { CheckInCounter(it, this, eventId, 1).flowOn(Dispatchers.IO) }
    }

    //Retrieve all bookings from specific eventId
    fun observeBookings(
        eventId: Int,
        query: String,
        filters: FiltersSelection?
    ): Flow<*> {
        // The base query always ties bookings to the event and matches the text case-insensitively
        // against the attendee's lowercased full name or any pass's first or last name. Each
        // non-empty filter list adds an IN clause: with RSVP ids [2, 5] and no channels, the
        // second branch runs and adds storedRsvp._id IN [2, 5].
        val realm = if (filters != null && !filters.bookingFilterList.isNullOrEmpty()) {
            if (filters.channelFilterList.isNotEmpty()) {
                // The search text is bound once as $1 and reused in all three name checks.
                bookingsDao.realm.query<StoredBooking>(
                    "storedEventDetails._id == $0 AND (storedAttendee.fullNameLowerCase CONTAINS[c] $1 OR ANY storedPasses.firstName CONTAINS[c] $1 OR ANY storedPasses.lastName CONTAINS[c] $1) AND storedRsvp._id IN $2 AND storedChannel._id IN $3",
                    eventId,
                    query,
                     filters.bookingFilterList.map { it.id },
                     filters.channelFilterList.map { it.id },
                )
            } else {
                bookingsDao.realm.query<StoredBooking>(
                    "storedEventDetails._id == $0 AND (storedAttendee.fullNameLowerCase CONTAINS[c] $1 OR ANY storedPasses.firstName CONTAINS[c] $1 OR ANY storedPasses.lastName CONTAINS[c] $1) AND storedRsvp._id IN $2",
                    eventId,
                    query,
                     filters.bookingFilterList.map { it.id }
                )
            }

        } else if (filters != null && !filters.channelFilterList.isNullOrEmpty()) {
            // Reached only when no RSVP filter applies, so the channel list becomes $2 here rather
            // than $3.
            bookingsDao.realm.query<StoredBooking>(
                "storedEventDetails._id == $0 AND (storedAttendee.fullNameLowerCase CONTAINS[c] $1 OR ANY storedPasses.firstName CONTAINS[c] $1 OR ANY storedPasses.lastName CONTAINS[c] $1) AND storedChannel._id IN $2",
                eventId,
                query,
                 filters.channelFilterList.map { it.id }

            )
        } else {
            bookingsDao.realm.query<StoredBooking>(
                "storedEventDetails._id == $0 AND (storedAttendee.fullNameLowerCase CONTAINS[c] $1 OR ANY storedPasses.firstName CONTAINS[c] $1 OR ANY storedPasses.lastName CONTAINS[c] $1)",
                eventId,
                query
            )
        }

        return realm
            .asFlow()
            .let { BookingStatusFlow(it, 5).flowOn(Dispatchers.IO) }
    }


    suspend fun updatePrice(eventId: Int, totalPrice: Int, type: String, priceList: Price) {
        // The whole update runs inside one Realm write transaction supplied by BookingsWrite.
        bookingsDao.realm.write(BookingsWrite(totalPrice, priceList, eventId, type))
    }

    /**
     * Takes the first event details with this id; no match or a null details or list yields an
     * empty list.
     */
    fun getExtraPrices(eventId: Int): List<*> {
        return bookingsDao.realm.query<StoredEventDetails>("_id == $0", eventId).find()
            .firstOrNull()?.eventDetails?.extraPricesList ?: emptyList<Any?>()
    }


    /**
     * Matches addons whose _id is in the given list, from the addons store's realm rather than the
     * synced one.
     */
    fun observeAddons(addonsIdList: ArrayList<String>): Flow<*> {
        val realm =
            addonsDao.realm.query<StoredAddon>("_id IN $0", addonsIdList)
                .asFlow()
        return BookingStatusFlow(realm, 1).flowOn(Dispatchers.IO)
    }

    //Retrieves the list of check-ins for a specific eventId
    fun observeCheckIns(eventId: Int): Flow<*>? {
        return realmSyncDao.realmSyncManager.getOrCreateRealm()
            ?.query<CheckIns>("eventId == $0", eventId)
            ?.asFlow()
            ?.let { BookingStatusFlow(it, 3) }
            ?.flowOn(Dispatchers.IO)
    }

    /**
     * The realm is closed before its field is cleared, so the closed instance is no longer held,
     * and the app object is closed after that.
     */
    suspend fun closeRealm() {
        realmSyncManager.realm?.close()
        realmSyncManager.realm = null
        realmSyncManager.app.get()?.close()
    }

    // Waits on the realm's sync session for at most one second
    suspend fun awaitConnected() = realmSyncDao.realmSyncManager.getOrCreateRealm()?.syncSession?.connectionState()?.await(1.seconds)

}
