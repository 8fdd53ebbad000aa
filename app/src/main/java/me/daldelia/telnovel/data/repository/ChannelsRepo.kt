package me.daldelia.telnovel.data.repository

import androidx.lifecycle.B_2
import app.coroutines.CoroutineDispatchers
import flows.QueryResultFlow
import kotlinx.coroutines.flow.flowOn
import me.daldelia.telnovel.data.database.model.local.stored.StoredChannel
import me.daldelia.telnovel.data.network.NetworkState
import app.telnovel.repository.DataHolder
import store.ChannelsFlow

class ChannelsRepo(
    val eventId:Int,
    val channelsDownloaderEventId:Int,
    val database: DataHolder,
    val channelsDownloader: ChannelsDownloader
)  {
    val networkState = B_2<NetworkState>()

    /**
     * Matches channel names containing the query, ignoring case, limited to
     * channelsDownloaderEventId and ordered by nameLowerCase.
     */
    fun searchChannels(query:String) = ChannelsFlow(
        QueryResultFlow(
            database.third.realm.query(StoredChannel::class,
                "eventsList._id == $0 AND name CONTAINS[c] $1", channelsDownloaderEventId, query)
                .sort("nameLowerCase")
                .asFlow(), 2),
        database, channelsDownloaderEventId, 1)
        .flowOn(CoroutineDispatchers.ioDispatcher)

    suspend fun loadChannels() {
        networkState.g(NetworkState.LOADING)
        // eventId goes in as the downloader's venue id, and no progress callback is given.
        channelsDownloader.downloadChannels(channelsDownloaderEventId,eventId, null)
        networkState.g(NetworkState.LOADED)
    }
}
