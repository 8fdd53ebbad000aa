/*
 * Gives one venue and event a view of its bookings and check-ins and a way to refresh them from
 * the server. Reads come straight from the bookings and check-ins Realm data sources as
 * Observables, while loadBookings and loadChannels start downloads on the shared downloaders and
 * report through the LiveData fields. loadBookings posts LOADING, fills progressBarLiveData page
 * by page, then chains loadChannels and posts LOADED only after channels succeed. Both download
 * subscriptions go into one CompositeDisposable, so close() stops whichever is running.
 */
package me.daldelia.telnovel.data.repository

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.realm.mongodb.AppException
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.data.model.entities.transactions.BookingStatus
import me.daldelia.telnovel.data.network.NetworkState

class BookingsRepo(
    private val bookingsDownloader: BookingsDownloader,
    private val channelsDownloader: ChannelsDownloader,
    val venueId: Int,
    private val eventId: Int,
    private val preferencesDataSource: PreferencesDataSource,
    private val checkInsRealmDataSource: CheckInsRealmDataSource,
    private val bookingsRealmDataSource: BookingsRealmDataSource
) : Closeable {
    /**
     * Set to LOADING by loadBookings and to LOADED only when the chained channels download
     * succeeds; either failure posts an error carrying the throwable's message, which may be null.
     */
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Gets 200 after each successful download, so one loadBookings call posts it twice; nothing is
     * posted on failure.
     */
    val statusCode = MutableLiveData<Int>()

    /**
     * Starts at -1. Bookings download progress values are posted as they arrive, and 200 once
     * the bookings are downloaded.
     */
    val progressBarLiveData: MutableLiveData<Int> = MutableLiveData(-1)

    /**
     * Holds both download subscriptions; once close() disposes it, RxJava disposes any
     * subscription added later at once, so loads started after close() are cancelled immediately.
     */
    private val disposable = CompositeDisposable()

    /**
     * Opens the synced check-ins Realm of this venue; the callback gets null on success.
     */
    fun initRealmSync(onCompleted: (error: AppException?) -> Unit) =
        checkInsRealmDataSource.initRealmSync(venueId, onCompleted)

    /**
     * Each booking comes with its check-ins count and cancelled flag.
     */
    fun getBookingsListObservable(query: String, filtersSelection: FiltersSelection?): Observable<List<Booking>> =
        bookingsRealmDataSource.getBookingsListObservable(eventId, query, filtersSelection)

    fun getCheckInCounterObservable(): Observable<Int> =
        checkInsRealmDataSource.getCheckInCounterObservable(venueId, eventId)

    /**
     * Merges the scanned, manual and cancelled streams: each emission is the status of the
     * bookings that changed in one of them.
     */
    fun getBookingCheckedInStatusListObservable(): Observable<List<BookingStatus>> =
        Observable.merge(
            checkInsRealmDataSource.getBookingScansObservable(preferencesDataSource.getUserId(), eventId, venueId),
            checkInsRealmDataSource.getBookingManualsObservable(eventId),
            checkInsRealmDataSource.getBookingCancelledObservable(eventId)
        )

    /**
     * Called alone, it leaves networkState untouched on success because the default onSuccess is
     * empty; only errors reach networkState.
     */
    fun loadChannels(onSuccess: () -> Unit = {}) {
        disposable.add(channelsDownloader.downloadChannels(
            eventId,
            venueId,
            callback = null,
            onSuccess = {
                statusCode.postValue(200)
                onSuccess()
            },
            onError = { networkState.postValue(NetworkState.error(it.message)) }
        ))
    }

    /**
     * Order: bookings, then channels, then LOADED. If either download fails, the state becomes an
     * error.
     */
    fun loadBookings() {
        networkState.postValue(NetworkState.LOADING)

        // Progress arrives through postValue, so values posted faster than the main thread drains
        // them are merged and observers may see only the latest one.
        disposable.add(bookingsDownloader.downloadBookings(
            eventId,
            venueId,
            onProgress = { progressBarLiveData.postValue(it) },
            onSuccess = {
                progressBarLiveData.postValue(200)
                statusCode.postValue(200)

                loadChannels { networkState.postValue(NetworkState.LOADED) }
            },
            onError = { networkState.postValue(NetworkState.error(it.message)) }
        ))
    }

    /**
     * dispose(), unlike clear(), is final for this repo; a new repo has to come from the Factory
     * afterwards.
     */
    override fun close() {
        if (!disposable.isDisposed) disposable.dispose()
    }

    @Singleton
    class Factory @Inject constructor(
        private val bookingsDownloader: BookingsDownloader,
        private val channelsDownloader: ChannelsDownloader,
        private val preferencesDataSource: PreferencesDataSource,
        private val checkInsRealmDataSource: CheckInsRealmDataSource,
        private val bookingsRealmDataSource: BookingsRealmDataSource
    ) {
        /**
         * Each call builds a new repo, while the downloaders and data sources are the same
         * instances for every repo from this factory.
         */
        fun create(venueId: Int, eventId: Int): BookingsRepo {
            return BookingsRepo(
                bookingsDownloader,
                channelsDownloader,
                venueId,
                eventId,
                preferencesDataSource,
                checkInsRealmDataSource,
                bookingsRealmDataSource
            )
        }
    }
}
