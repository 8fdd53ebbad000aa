package app.repository

import app.settings2.ApiContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import me.daldelia.telnovel.data.network.model.entities.Event

/**
 * Written from its callers, AddGuestEventsViewModel (fetchEvents, observeEvents): a venue's
 * events for the event selector, read by pages (v5/users/{id}/venues/{venueId}/events, from now
 * on, as the program's EventsDownloader asks for them) and kept in memory in the network model
 * the selector passes on.
 */
class EventsRepository(
    private val apis: ApiContainer,
    private val lists: AddGuestListsAPI
) {
    private val events = MutableStateFlow<List<Event>>(emptyList())

    /** The page at [offset] replaces the list when it is the first one, else joins it. */
    suspend fun fetchEvents(venueId: Int, offset: Int, limit: Int, search: String?) {
        val page = lists.getEvents(apis.preferencesDataSource.getUserId(), venueId, search ?: "",
            System.currentTimeMillis() / 1000, 3 * 3600L, offset, limit, apis.platform,
            apis.metadataProvider.versionCode, apis.metadataProvider.language).data
        events.update { old -> if (offset == 0) page else (old + page).distinctBy { it.id } }
    }

    /** The events read so far whose name holds [search], ignoring case. */
    fun observeEvents(search: String): Flow<List<Event>> = events.map { list ->
        list.filter { it.name.contains(search, ignoreCase = true) }
    }
}
