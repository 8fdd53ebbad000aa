package repository

import androidx.lifecycle.MutableLiveData
import app.repository.AddGuestListsAPI
import app.settings2.ApiContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.network.model.entities.Channel

/**
 * Written from its callers, AddGuestChannelsViewModel (loadChannels, searchChannels,
 * networkState) and AddGuestViewModelFactory: an event's channels, as the channel selector shows
 * them. The program's ChannelsRepo keeps its channels in its own model, without the uuid the
 * offers and add-guest calls need, so these are read in the network model and kept in memory.
 */
class ChannelsRepository(
    private val apis: ApiContainer,
    private val lists: AddGuestListsAPI,
    private val eventId: Int
) {
    val networkState = MutableLiveData<NetworkState>()

    private val channels = MutableStateFlow<List<Channel>>(emptyList())

    /** All the event's channels, a page of 500 at a time until a page comes back empty. */
    suspend fun loadChannels() {
        networkState.postValue(NetworkState.LOADING)
        try {
            val all = mutableListOf<Channel>()
            do {
                val page = lists.getChannels(eventId, "", all.size, 500, apis.platform,
                    apis.metadataProvider.versionCode, apis.metadataProvider.language).data
                all += page
            } while (page.isNotEmpty())
            channels.value = all
            networkState.postValue(NetworkState.LOADED)
        } catch (e: Exception) {
            networkState.postValue(NetworkState.error(e.message))
            throw e
        }
    }

    /** The loaded channels whose name holds [query], ignoring case, by name. */
    fun searchChannels(query: String): Flow<List<Channel>> = channels.map { list ->
        list.filter { it.name.contains(query, ignoreCase = true) }.sortedBy { it.name.lowercase() }
    }
}
