/*
 * Scopes check-in and extra-price access to one venue and event, forwarding each call to one of
 * two Realm data sources. Check-in counts and saves go to CheckInsRealmDataSource, and per-gender
 * extra prices go to BookingsRealmDataSource. The injected Factory builds each instance from a
 * venue and event id.
 */
package me.daldelia.telnovel.data.repository

import java.io.Closeable
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Channels
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.model.entities.transactions.ExtraPrice

class ChannelsCheckInRepo(
        val venueId: Int,
        private val eventId: Int,
        private val checkInsRealmDataSource: CheckInsRealmDataSource,
        private val bookingsRealmDataSource: BookingsRealmDataSource) : Closeable {

    /**
     * Counts only check-ins under the event fixed at construction.
     */
    fun getBookingCheckIns(bookingId: Int): Int {
        return checkInsRealmDataSource.getBookingCheckInsCount(eventId, bookingId)
    }

    /**
     * This eventId parameter shadows the constructor's, so callers pick the event while venueId
     * still comes from construction.
     */
    fun setEventExtraAmountPerGender(eventId: Int,
                                     gender: String,
                                     extraPrice: Price,
                                     onCompletion: () -> Unit) {
        bookingsRealmDataSource.setEventExtraAmountPerGender(venueId, eventId, gender, extraPrice, onCompletion)
    }

    fun getEventExtraPriceList(eventId: Int): List<ExtraPrice> {
        // A null list from the data source becomes an empty list, so callers never receive null.
        return bookingsRealmDataSource.getEventExtraPriceList(eventId) ?: emptyList()
    }

    fun setChannelCheckIn(
            checkIn: CheckIns_Channels,
            detailsCheckInsList: List<CheckIns_Details>,
            onCompletion: () -> Unit) {
        checkInsRealmDataSource.setChannelCheckIn(checkIn, detailsCheckInsList, onCompletion)
    }

    override fun close() {

    }

    /**
     * Every repo this singleton creates shares the same two injected data source instances.
     */
    @Singleton
    class Factory @Inject constructor(
            private val checkInsRealmDataSource: CheckInsRealmDataSource,
            private val bookingsRealmDataSource: BookingsRealmDataSource) {

        fun create(venueId: Int, eventId: Int): ChannelsCheckInRepo {
            return ChannelsCheckInRepo(venueId, eventId, checkInsRealmDataSource, bookingsRealmDataSource)
        }
    }

}
