package me.daldelia.telnovel.data.repository

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.network.ErrorHelper
import retrofit2.HttpException
import java.io.Closeable
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToInt

class BookingsDownloader(
    private val apiDataSource: ApiDataSource,
    private val database: BookingsRealmDataSource,
    errorHelper: ErrorHelper,
    private val subscriberOn: Scheduler,
    private val observerOn: Scheduler
) : Closeable {

    private val disposable = CompositeDisposable()

    /**
     * The paging runs on subscriberOn; progress, success and error are delivered on callbackOn.
     */
    fun downloadBookings(
        eventId: Int,
        venueId: Int,
        callbackOn: Scheduler = observerOn,
        onProgress: ((percent: Int) -> Unit)?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = Observable.create<Int> { emitter ->
        try {
            // Null when no stored details exist for this event; sent as-is (epoch seconds) with each
            // page request.
            val lastUpdate = database.getStoredEventLastUpdate(eventId)
            // Captured before paging starts and recorded only after the last page.
            val requestTime = Date()
            val limit = 500
            var progress = 0
            var page = 0
            var finished = false

            // Stops only on an empty page, so one extra request always follows the last non-empty
            // page.
            while (!finished && !emitter.isDisposed) {
                val response = apiDataSource.getBookings(
                    eventId,
                    lastUpdate,
                    null,
                    page * limit,
                    limit
                ).blockingFirst().let { it.body() ?: throw HttpException(it) }

                if (response.data.isNotEmpty()) {
                    database.saveBookingsToDatabase(eventId, venueId, response.data)

                    // Example: totalCount 1200 gives ceil(2.4) = 3 pages, so progress reads 33, 67, 100.
                    // Under 500 bookings, one step reaches 100.
                    val totalPages = ceil(response.totalCount / limit.toFloat())
                    page++
                    progress = if (totalPages < 1f) 100 else {
                        (page * 100 / totalPages).roundToInt()
                    }
                    emitter.onNext(progress)
                } else {
                    // All pages fetched: record the sync time for this event and stop
                    database.setStoredEventLastUpdate(eventId, requestTime)
                    finished = true
                }
            }
            emitter.onComplete()
        } catch (e: Exception) {
            // After a dispose nobody is left to hear the error, so it is dropped.
            emitter.tryOnError(e)
        }
    }
        .subscribeOn(subscriberOn)
        .observeOn(callbackOn)
        .subscribe({ onProgress?.invoke(it) }, onError, { onSuccess() })
        .also { disposable.add(it) }

    /**
     * Cancels the downloads still running. clear(), not dispose(), so this shared downloader
     * still accepts new downloads afterwards.
     */
    override fun close() {
        disposable.clear()
    }
}
