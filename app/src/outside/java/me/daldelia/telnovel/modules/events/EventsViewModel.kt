/*
 * Holds the event-list UI state as a StateFlow fed by the repository. observeEventList reads the
 * selected index from preferences and collects repo.getEvents for the current search query into
 * the state's events. loadEvents asks the repository to fetch a page and only clears the
 * refreshing flag. Fetched results are not read here, so the shown list changes only through the
 * collected flow.
 */
package me.daldelia.telnovel.modules.events

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import events.EventsUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.modules.base.BaseViewModel
import repository.EventsRepository

@HiltViewModel
class EventsViewModel @Inject constructor(
  private val repo: EventsRepository,
  private val preferencesDataSource: PreferencesDataSource,
) : BaseViewModel() {
  /**
   * This is the only writable copy; uiState exposes it read-only to the fragment.
   */
  private val eventListState = MutableStateFlow(EventsUiState())
  val uiState: StateFlow<EventsUiState> = eventListState.asStateFlow()

  lateinit var retryAction: () -> Unit

  lateinit var eventSelectedCallback: (Event) -> Unit

  lateinit var pendingAction: () -> Unit

  private val searchQuery = MutableStateFlow("")

  /**
   * The fragment copies defaultPage into currentPage on each resume, and loadEvents passes
   * currentPage to fetchEvents.
   */
  val defaultPage = 1 to 2
  var currentPage = 1 to 2

  /**
   * Stays 0 until observeEventList reads it, so an earlier loadEvents fetches with index 0.
   */
  private var selectedIndex = 0

  /**
   * isRefreshing is reset on both success and error, so the spinner stops either way.
   */
  fun loadEvents(query: String = searchQuery.value) {
    viewModelScope.launch {
      safeApiCall(
        onError = { _ ->
          eventListState.update { it.copy(isRefreshing = false) }
        },
        block = {
          repo.fetchEvents(selectedIndex, currentPage, query)
          eventListState.update { it.copy(isRefreshing = false) }
        },
      )
    }
  }

  fun observeEventList() {
    selectedIndex = preferencesDataSource.selectedIndex()
    viewModelScope.launch {
      // Collection continues until viewModelScope is cancelled.
      safeApiCall(
        block = {
          // Each new query replaces the previously observed result flow.
          searchQuery
            .flatMapLatest { query -> repo.getEvents(query) }
            .collect { events -> eventListState.update { it.copy(events = events) } }
        },
      )
    }
  }
}
