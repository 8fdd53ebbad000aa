/*
 * Pages through an event's channels from the API in blocks of 500, saving each page to the local
 * database under the given venue and reporting progress in percent. The loop runs on subscriberOn
 * and blocks on each request. Progress values, errors and completion arrive on callbackOn, which
 * defaults to observerOn.
 */
package me.daldelia.telnovel.data.repository

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.network.ErrorHelper
import retrofit2.HttpException
import kotlin.math.ceil
import kotlin.math.roundToInt

class ChannelsDownloader(
    val apiDataSource: ApiDataSource,
    val database: BookingsRealmDataSource,
    errorHelper: ErrorHelper,
    private val subscriberOn: Scheduler,
    private val observerOn: Scheduler
) {
    /**
     * Returns the subscription. Disposing it stops the loop before the next request. A null
     * callback drops the progress values.
     */
    fun downloadChannels(eventId:Int,venueId:Int,callbackOn: Scheduler = observerOn,callback: ((Int) -> Unit)?,
                         onSuccess: () -> Unit, onError: (Throwable) -> Unit): Disposable = Observable.create<Int> { emitter ->
        try {
            var offset = 0
            val limit = 500
            var total = 0
            while (!emitter.isDisposed) {
                // offset counts pages, so the item offset sent is 0, 500, 1000 and so on. A
                // response without a body throws HttpException, which ends up in onError.
                val response = apiDataSource.getChannels(eventId, null, offset * limit, limit).blockingFirst().let { it.body() ?: throw HttpException(it) }
                // Only an empty page or a dispose ends the loop, so one more request follows the
                // last filled page.
                if (response.data.isEmpty())
                    break
                database.saveChannelsToDatabase(eventId, venueId, response.data)
                // Progress so far, in percent of all pages
                val totalPages = ceil(response.totalCount / limit.toFloat())
                offset++
                if (totalPages >= 1)
                    // With totalCount 1200 there are ceil(2.4) = 3 pages, so progress reads 33, 67, 100.
                    total = (offset * 100 / totalPages).roundToInt()
                else total = 100
                emitter.onNext(total)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            // After a dispose nobody is left to hear the error, so it is dropped.
            emitter.tryOnError(e)
        }
    }.subscribeOn(subscriberOn).observeOn(callbackOn).subscribe({ callback?.invoke(it) }, onError, { onSuccess() })
}
