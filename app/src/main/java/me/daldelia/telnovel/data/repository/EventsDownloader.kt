/*
 * Fetches one page of a venue's events, sent with the current time, stores it in the events Realm
 * and reports only success or failure. Unlike the bookings and channels downloaders it makes a
 * single request, leaving offset, limit and order to the caller. A response without a body becomes
 * an HttpException passed to onError, so nothing is stored for it.
 */
package me.daldelia.telnovel.data.repository

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.EventsRealmDataSource
import me.daldelia.telnovel.data.network.ErrorHelper
import retrofit2.HttpException
import java.util.Date

class EventsDownloader(val apiDataSource: ApiDataSource, val database: EventsRealmDataSource, val errorHelper: ErrorHelper,
                       private val subscriberOn: Scheduler, private val observerOn: Scheduler) {
    fun downloadEvents(venueId:Int,offset:Int,limit:Int,order:String?, callbackOn: Scheduler = observerOn,
                       onSuccess: () -> Unit, onError: (Throwable) -> Unit): Disposable {
        val currentDate=Date()
        // The current time is sent in seconds.
        return apiDataSource.getEventsCall(venueId, offset, limit, currentDate, order)
            .subscribeOn(subscriberOn)
            .map { response -> response.body() ?: throw HttpException(response) }
            .doOnNext { response ->
                // An empty page stores nothing, so stored events stay when the server sends none.
                if (response.data.isNotEmpty())
                    // Runs on subscriberOn, since it comes before observeOn.
                    database.saveEventsToDatabase(venueId, response.data)
            }
            .observeOn(callbackOn)
            .subscribe({ onSuccess() }, onError)
    }
}
