/*
 * Builds per-event streams of booking and channel filter lists by merging booking and check-in
 * Realm sources, and runs their subscription and unsubscription on a dedicated looper thread
 * instead of the main thread. The HandlerThread starts when the object is constructed and is
 * stopped by close, so each instance must be closed once it is no longer used. The singleton
 * Factory supplies the shared data sources for every new instance. The public methods pass their
 * own eventId argument to the sources.
 */
package me.daldelia.telnovel.data.repository

import android.os.HandlerThread
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType

class FiltersRepo constructor(
    private val eventId: Int,
    private val venueId: Int,
    private val bookingsRealmDataSource: BookingsRealmDataSource,
    private val checkInsRealmDataSource: CheckInsRealmDataSource
) : Closeable {

    /**
     * simple Scheduler wrapped around a HandlerThread Looper thread
     * Used to invoke for Observables of Filters. That will prevent from invoking Realm queries on the main thread
     */
    private val handlerThread = HandlerThread("LOOPER_SCHEDULER")
    private var looperScheduler: Scheduler
    init {
        handlerThread.start() // start HandlerThread
        // The looper is read only after start(), because HandlerThread.getLooper waits until the
        // thread has prepared its Looper and returns null for a thread that was never started.
        synchronized(handlerThread) {
            looperScheduler = AndroidSchedulers.from(handlerThread.looper)
        }
    }

    /**
     * Merge forwards each list from either source as it arrives rather than combining them. For
     * example, if bookings emits list A and check-ins then emits list B, the subscriber receives A
     * and then B as separate lists.
     */
    fun getBookingFiltersListWithStatusObservable(eventId: Int): Observable<List<BookingFilterType>> {
        val bookingFiltersListResultObservable = getBookingFiltersListObservable(eventId)
        val checkInsListResultObservable = getCheckinsListObservable(eventId)
        return Observable.merge(bookingFiltersListResultObservable, checkInsListResultObservable)
            .subscribeOn(looperScheduler) // perform subscriptions using available Realm Scheduler
            .unsubscribeOn(looperScheduler) // unsubscription will have to be on the same thread as subscription
    }

    /**
     * This follows the same merge and scheduling pattern as the booking filters, but for channel
     * filter lists.
     */
    fun getChannelFiltersListWithStatusObservable(eventId: Int): Observable<List<ChannelFilterType>> {
        val channelFiltersListResultObservable = getChannelFiltersListObservable(eventId)
        val channelCheckInResultObservable = getChannelCheckinsListObservable(eventId)
        return Observable.merge(channelFiltersListResultObservable, channelCheckInResultObservable)
            .subscribeOn(looperScheduler) // perform subscriptions using available Realm Scheduler
            .unsubscribeOn(looperScheduler) // unsubscription will have to be on the same thread as subscription
    }

    private fun getBookingFiltersListObservable(eventId: Int): Observable<List<BookingFilterType>> {
        return bookingsRealmDataSource.getBookingFiltersListObservable(eventId)
    }

    /**
     * Check-in rows are mapped to the same BookingFilterType element type by the source, which is
     * what lets them be merged with the booking filters.
     */
    private fun getCheckinsListObservable(eventId: Int): Observable<List<BookingFilterType>> {
        return checkInsRealmDataSource.getCheckinsListObservable(eventId)
    }

    private fun getChannelFiltersListObservable(eventId: Int): Observable<List<ChannelFilterType>> {
        return bookingsRealmDataSource.getChannelFiltersListObservable(eventId)
    }

        private fun getChannelCheckinsListObservable(eventId: Int): Observable<List<ChannelFilterType>> {
        return checkInsRealmDataSource.getChannelCheckinsListObservable(eventId)
    }

    /**
     * quitSafely lets messages that are already due finish and then stops the looper, after which
     * looperScheduler no longer runs new work.
     */
    override fun close() {
        handlerThread.quitSafely()
    }

    @Singleton
    class Factory @Inject constructor(
        private val bookingsRealmDataSource: BookingsRealmDataSource,
        private val checkInsRealmDataSource: CheckInsRealmDataSource
    ) {
        /**
         * Each call creates a new repo with its own running thread, so every repo created here
         * needs its own close.
         */
        fun create(eventId: Int, venueId: Int): FiltersRepo {
            return FiltersRepo(
                eventId, venueId,
                bookingsRealmDataSource,
                checkInsRealmDataSource
            )
        }
    }
}
