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
    fun downloadChannels(eventId:Int,venueId:Int,callbackOn: Scheduler = observerOn,callback: ((Int) -> Unit)?,
                         onSuccess: () -> Unit, onError: (Throwable) -> Unit): Disposable = Observable.create<Int> { emitter ->
        try {
            var offset = 0
            val limit = 500
            var total = 0
            var step = 0
            while (!emitter.isDisposed) {
                // offset counts pages, not rows, so the request skips offset * limit rows. The loop
                // ends only when a page comes back empty.
                val response = apiDataSource.getChannels(eventId, null, offset * limit, limit).blockingFirst().let { it.body() ?: throw HttpException(it) }
                if (response.data.isEmpty())
                    break
                database.saveChannelsToDatabase(eventId, venueId, response.data)
                // Progress share of one page, in percent of all pages
                val totalPages = response.totalCount / limit.toFloat()
                if (totalPages >= 1)
                    // With totalCount 1200 there are 2.4 pages, so ceil(100 / 2.4) = 42.
                    step = ceil((100/totalPages)).roundToInt()
                else step = 100
                total += step
                offset++
                emitter.onNext(total)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            // After a dispose nobody is left to hear the error, so it is dropped.
            emitter.tryOnError(e)
        }
    }.subscribeOn(subscriberOn).observeOn(callbackOn).subscribe({ callback?.invoke(it) }, onError, { onSuccess() })
}
