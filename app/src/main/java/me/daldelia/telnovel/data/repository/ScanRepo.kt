/*
 * Serves scanning for one venue and event. It reads bookings and check-ins from the Realm data
 * sources, writes scan and show-up check-ins, posts SIAE check-ins to the API, and refreshes
 * bookings through BookingsDownloader. Download progress flows into progressBarLiveData, while
 * network results go back through callbacks. Rx work is collected in a CompositeDisposable, and
 * close disposes it and closes the downloader. The nested singleton Factory supplies the shared
 * dependencies and builds a repo for each venue and event pair.
 */
package me.daldelia.telnovel.data.repository

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.model.responses.Error
import me.daldelia.telnovel.data.model.responses.SiaeCheckinResponse
import me.daldelia.telnovel.data.network.ErrorHelper
import java.io.Closeable
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

class ScanRepo constructor(
    val venueId: Int,
    private val eventId: Int,
    private val bookingsRealmDataSource: BookingsRealmDataSource,
    private val checkInsRealmDataSource: CheckInsRealmDataSource,
    private val apiDataSource: ApiDataSource,
    private val bookingsDownloader: BookingsDownloader,
    private val preferencesDataSource: PreferencesDataSource,
    private val errorHelper: ErrorHelper,
    private val subscriberOn: Scheduler,
    private val observerOn: Scheduler) : Closeable {

    private var disposable = CompositeDisposable()

    /**
     * Starts at -1, before updateBookings has posted any value.
     */
    val progressBarLiveData: MutableLiveData<Int> = MutableLiveData(-1)

    fun getTimezone(): TimeZone = preferencesDataSource.getTimezone()

    fun getCheckInCounterObservable() = checkInsRealmDataSource.getCheckInCounterObservable(venueId, eventId)

    /**
     * Emits whenever any of the three event-scoped Realm observables emits, and terminates with an
     * error if any of them errors.
     */
    fun startSubscriptionsToCheckInsObservable(): Observable<Boolean> =
        Observable.merge(openBookingScansObservable(), openBookingManualsObservable(), openBookingCancelledObservable())

    fun getUserId() = preferencesDataSource.getUserId()

    private fun openBookingScansObservable() = checkInsRealmDataSource.openBookingScansObservable(eventId)

    private fun openBookingManualsObservable() = checkInsRealmDataSource.openBookingManualsObservable(eventId)

    private fun openBookingCancelledObservable() = checkInsRealmDataSource.openBookingCancelledObservable(eventId)

    /**
     * The code is looked up only within this repo's eventId.
     */
    fun getBooking(code: String): Booking? {
        return bookingsRealmDataSource.getBooking(code, eventId)
    }

    fun updateBookings(onCompletion: ()->Unit) {
            // Callbacks are delivered on the main-thread scheduler passed here. onCompletion runs
            // from both the second and the third callback, but only the second posts 200 to
            // progressBarLiveData first.
            bookingsDownloader.downloadBookings(eventId, venueId, AndroidSchedulers.mainThread(),
                { value -> progressBarLiveData.postValue(value) },
                {
                    progressBarLiveData.postValue(200)
                    onCompletion() },
                { onCompletion() },
            )
    }

    fun getTimeIfAlreadyScanned(bookingId: Int, code: String): Date? = checkInsRealmDataSource.getTimeIfAlreadyScanned(bookingId, code)


    /**
     * Completion is signalled only through the data source's callback, not by this method
     * returning.
     */
    fun setBookingScanCheckIn(checkInScan: CheckIns_BookingScans, detailsCheckIn: CheckIns_Details, onCompletion: ()->Unit) {
        checkInsRealmDataSource.setBookingScanCheckIn(checkInScan, detailsCheckIn) {
            onCompletion()
        }
    }

    fun setShowUpCheckIn(checkInScan: CheckIns_WelleVo, detailsCheckIn: CheckIns_Details, onCompletion: ()->Unit) {
        checkInsRealmDataSource.setShowUpCheckIn(checkInScan) {
            onCompletion()
        }
    }

    /**
     * Uses the eventId argument rather than the repo's own eventId. A reply counts as success only
     * when success is true and data is non-null; anything else becomes an Error with code 0.
     * Thrown errors are parsed by ErrorHelper, and a missing code is mapped to 0.
     */
    fun setSiaeCheckIn(eventId: Int, code: String, onCompletion: (SiaeCheckinResponse)->Unit, onError: (Error)->Unit){
        disposable.add(postSiaeCheckInCall(eventId, code)
            .subscribeOn(subscriberOn)
            .observeOn(observerOn)
            .subscribe({
                if(it.success && it.data!=null) onCompletion(it.data)
                else onError(Error(0, "default error message"))
            },{ throwable ->
                onError(errorHelper.parseThrowableError(throwable).error.let { Error(it.code ?: 0, it.message) })
            }))
    }


    private fun postSiaeCheckInCall(eventId: Int, code: String) = apiDataSource.postSiaeCheckInCall(eventId, code)

    override fun close() {
        if(!disposable.isDisposed) disposable.dispose()
        // The Factory hands the same bookingsDownloader to every repo it creates, so closing one
        // repo closes the downloader they share.
        bookingsDownloader.close()
    }

    @Singleton
    class Factory @Inject constructor(private val bookingsRealmDataSource: BookingsRealmDataSource,
                                      private val checkInsRealmDataSource: CheckInsRealmDataSource,
                                      private val apiDataSource: ApiDataSource,
                                      private val bookingsDownloader: BookingsDownloader,
                                      private val preferencesDataSource: PreferencesDataSource,
                                      val errorHelper: ErrorHelper,
                                      @Named("SubscribeOn") val subscriberOn: Scheduler,
                                      @Named("ObserverOn") val observerOn: Scheduler){

        /**
         * Each call builds a new repo with its own disposable, while the data sources, downloader
         * and schedulers are the Factory's shared instances.
         */
        fun create(venueId: Int, eventId: Int): ScanRepo{
            return ScanRepo(venueId,
                eventId,
                bookingsRealmDataSource,
                checkInsRealmDataSource,
                apiDataSource,
                bookingsDownloader,
                preferencesDataSource,
                errorHelper,
                subscriberOn,
                observerOn)
        }
    }
}
