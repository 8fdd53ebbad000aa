/*
 * Holds the state for picking an event while adding a guest. dataState carries the events for the
 * current search and is exposed read-only as eventList. Each new searchQuery value puts
 * currentPage back to startPage, and onRefresh runs refreshCallback before clearing the query. The
 * venue key is read from preferences once, at construction.
 */
package me.daldelia.telnovel.modules.addguest.eventselector

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addguest.callbacks.AddGuestEventsUiState
import app.addguest.callbacks.DeferredAction
import app.addguest.callbacks.EventSelectorHandler
import app.repository.EventsRepository
import app.ui.PresenterRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.modules.base.BaseViewModel

class AddGuestEventsViewModel(
    val eventsRepo: EventsRepository,
    preferencesDataSource: PreferencesDataSource,
) : BaseViewModel(), PresenterRef {

    val dataState = MutableStateFlow(AddGuestEventsUiState(emptyList()))
    val eventList = dataState.asStateFlow()
    val emptyViewVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val searchQuery = MutableStateFlow("")

    var selectionCallback: EventSelectorHandler? = null
    var refreshCallback: DeferredAction? = null

    val startPage = Pair(0, 10)
    /**
     * Paging position that starts at startPage; the searchQuery collector puts it back there
     * whenever the query changes.
     */
    var currentPage = startPage
    val venueKey = preferencesDataSource.getVenueId()

    init {
        viewModelScope.launch {
            // A StateFlow hands its current value to a new collector, so this reset also runs once
            // at start with the empty query.
            searchQuery.collect {
                currentPage = startPage
            }
        }
        // The events read for the current search reach dataState from here.
        viewModelScope.launch {
            observeEventList()
        }
    }

    override fun onRefresh() {
        refreshCallback?.invoke()
        // StateFlow drops a value equal to the current one, so if the query is already empty the
        // collector gets nothing and currentPage is not reset here.
        searchQuery.value = ""
    }
}
