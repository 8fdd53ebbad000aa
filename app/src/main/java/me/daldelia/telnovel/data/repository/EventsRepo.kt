/*
 * Starts event downloads for a venue and reports their progress through a shared LiveData, while
 * stored events are read from a Realm-backed data source as an Observable. The download callbacks
 * only update networkState, so event data reaches callers separately through
 * getEventsListObservable.
 */
package me.daldelia.telnovel.data.repository

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.EventsRealmDataSource
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.network.NetworkState

@Singleton
class EventsRepo @Inject constructor(
    private val eventsDownloader: EventsDownloader,
    private val eventsRealmDataSource: EventsRealmDataSource,
    @Named("ObserverOn") private val observerOn: Scheduler
) {

    /**
     * This is shared by every caller of the singleton, and postValue lets the download callbacks
     * update it from any thread.
     */
    val networkState = MutableLiveData<NetworkState>()

    fun loadEvents(venueId: Int, page: Pair<Int, Int>, searchQuery: String? = null) {
        // LOADING is posted first and is later replaced by LOADED or by an error carrying the
        // throwable's message, which may be null.
        networkState.postValue(NetworkState.LOADING)
        eventsDownloader.downloadEvents(venueId, page.first, page.second, searchQuery, observerOn, {
            networkState.postValue(NetworkState.LOADED)
        }, {
            networkState.postValue(NetworkState.error(it.message))
        })
    }

    fun getEventsListObservable(query: String): Observable<List<Event>> {
        return eventsRealmDataSource.getEventsListObservable(query)
    }
}
