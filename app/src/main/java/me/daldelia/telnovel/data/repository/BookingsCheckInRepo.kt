/*
 * Binds the check-ins and bookings Realm data sources to one venue and event, which Factory fixes
 * when it creates the repo. The booking lookups use the stored eventId. The extra-price methods
 * take their own eventId argument, which shadows the field, so they can target any event.
 */
package me.daldelia.telnovel.data.repository

import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.model.entities.transactions.ExtraPrice
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Singleton

class BookingsCheckInRepo(
        private val checkInsRealmDataSource: CheckInsRealmDataSource,
        private val bookingsRealmDataSource: BookingsRealmDataSource,
        val venueId: Int,
        private val eventId: Int
) : Closeable {

    /**
     * Uses the eventId fixed at creation.
     */
    fun getBookingCheckIns(bookingId: Int): Int =
            checkInsRealmDataSource.getBookingCheckInsCount(eventId, bookingId)

    fun setEventExtraAmountPerGender(eventId: Int, gender: String, extraPrice: Price, onCompletion: () -> Unit) {
        // venueId comes from the constructor, but eventId is the argument, not the field.
        bookingsRealmDataSource.setEventExtraAmountPerGender(venueId, eventId, gender, extraPrice, onCompletion)
    }

    /**
     * A null result from the data source becomes an empty list, so callers never need a null
     * check.
     */
    fun getEventExtraPriceList(eventId: Int): List<ExtraPrice> =
            bookingsRealmDataSource.getEventExtraPriceList(eventId) ?: emptyList()

    fun setBookingManualCheckIn(checkInBookingManuals: CheckIns_BookingManuals, detailsCheckInsList: List<CheckIns_Details>, onCompletion: () -> Unit) {
        checkInsRealmDataSource.setBookingManualCheckIn(checkInBookingManuals, detailsCheckInsList, onCompletion)
    }

    fun isBookingCancelled(bookingId: Int): Boolean {
        return checkInsRealmDataSource.isBookingCancelled(eventId, bookingId)
    }

    override fun close() {
    }

    /**
     * The injectable singleton holds the shared data sources, while each create call returns a new
     * repo bound to the given venue and event.
     */
    @Singleton
    class Factory @Inject constructor(
            private val checkInsRealmDataSource: CheckInsRealmDataSource,
            private val bookingsRealmDataSource: BookingsRealmDataSource
    ) {

        fun create(venueId: Int, eventId: Int) =
                BookingsCheckInRepo(checkInsRealmDataSource, bookingsRealmDataSource, venueId, eventId)
    }
}
