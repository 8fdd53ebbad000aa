/*
 * Binds one venue and event pair to the booking and check-in Realm sources. Instances come from
 * the nested Factory, which supplies the shared data sources. Extra per-gender prices are written
 * with the stored venue id but read by event id only. Show-up check-ins are inserted through the
 * check-in source, and completion callbacks pass straight through.
 */
package me.daldelia.telnovel.data.repository

import java.io.Closeable
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.model.entities.transactions.ExtraPrice

class WelleVoCheckInRepo(
    val venueId: Int,
    private val eventId: Int,
    private val bookingsRealmDataSource: BookingsRealmDataSource,
    private val checkInsRealmDataSource: CheckInsRealmDataSource
) : Closeable {

    /**
     * The eventId argument, not the constructor's eventId, is the one passed on to the booking
     * source.
     */
    fun setEventExtraAmountPerGender(
        eventId: Int,
        gender: String,
        extraPrice: Price,
        onCompletion: () -> Unit
    ) {
        bookingsRealmDataSource.setEventExtraAmountPerGender(
            venueId,
            eventId,
            gender,
            extraPrice,
            onCompletion
        )
    }

    fun getEventExtraPriceList(eventId: Int): List<ExtraPrice> {
        // A null result from the source becomes an empty list, so callers never have to handle
        // null.
        return bookingsRealmDataSource.getEventExtraPriceList(eventId) ?: emptyList()
    }

    /**
     * The check-in record is handed to the check-in source, which is given onCompletion to call.
     */
    fun setShowUpCheckIn(
        checkIn: CheckIns_WelleVo,
        detailsCheckInsList: List<CheckIns_Details>,
        onCompletion: () -> Unit
    ) {
        // insert into realm
        checkInsRealmDataSource.setShowUpCheckIn(checkIn, onCompletion)
    }

    /**
     * Holds the shared data sources, so each create call yields a repo for a given venue and event
     * without the caller wiring the sources.
     */
    @Singleton
    class Factory @Inject constructor(
        private val bookingsRealmDataSource: BookingsRealmDataSource,
        private val checkInsRealmDataSource: CheckInsRealmDataSource
    ) {

        fun create(venueId: Int, eventId: Int): WelleVoCheckInRepo = WelleVoCheckInRepo(
            venueId = venueId,
            eventId = eventId,
            bookingsRealmDataSource = bookingsRealmDataSource,
            checkInsRealmDataSource = checkInsRealmDataSource
        )
    }

    /**
     * Closing has no effect, and the data sources are not closed here.
     */
    override fun close() {

    }
}
