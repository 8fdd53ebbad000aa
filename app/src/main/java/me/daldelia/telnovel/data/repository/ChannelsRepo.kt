/*
 * Serves the channels screen of one venue and event: channel search and check-in streams come from
 * the check-ins Realm source, and loadChannels refreshes the stored channels through the shared
 * ChannelsDownloader. Download progress is reported only as networkState, going from LOADING to
 * LOADED or to an error with the throwable's message.
 */
package me.daldelia.telnovel.data.repository

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.transactions.ChannelCheckIns
import me.daldelia.telnovel.data.network.NetworkState

class ChannelsRepo(
    val venueId:Int,
    val eventId:Int,
    private val checkInsRealmDataSource: CheckInsRealmDataSource,
    val channelsDownloader: ChannelsDownloader
) : Closeable {
    val networkState = MutableLiveData<NetworkState>()

    /**
     * close() disposes this, which cancels a download between page requests.
     */
    private val disposable = CompositeDisposable()

    /**
     * Matches channel names containing the query, ignoring case, limited to
     * eventId and ordered by nameLowerCase. Each channel carries its check-ins.
     */
    fun searchChannels(query:String): Observable<List<Channel>> =
        checkInsRealmDataSource.getChannelsListObservable(eventId, query)

    fun getCheckInCounterObservable(): Observable<Int> =
        checkInsRealmDataSource.getCheckInCounterObservable(venueId, eventId)

    fun getChannelsCheckInsObservable(): Observable<List<ChannelCheckIns>> =
        checkInsRealmDataSource.getChannelsCheckInsObservable(eventId)

    /**
     * Each call starts another download without cancelling an earlier one, so two calls run side
     * by side and both post to networkState.
     */
    fun loadChannels() {
        networkState.postValue(NetworkState.LOADING)
        // No progress callback is given.
        disposable.add(channelsDownloader.downloadChannels(eventId, venueId, callback = null,
            onSuccess = { networkState.postValue(NetworkState.LOADED) },
            onError = { networkState.postValue(NetworkState.error(it.message)) }))
    }

    override fun close() {
        if (!disposable.isDisposed) disposable.dispose()
    }

    @Singleton
    class Factory @Inject constructor(
        private val checkInsRealmDataSource: CheckInsRealmDataSource,
        private val channelsDownloader: ChannelsDownloader
    ) {
        /**
         * Takes venueId before eventId, the reverse of FiltersRepo.Factory.create.
         */
        fun create(venueId: Int, eventId: Int): ChannelsRepo {
            // Returns a new repo on each call, sharing the factory's data source and downloader.
            return ChannelsRepo(venueId, eventId, checkInsRealmDataSource, channelsDownloader)
        }
    }
}
