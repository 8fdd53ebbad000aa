/*
 * Holds the events screen state as a UiState flow and fills it from EventsRepository through the
 * companion's resetAndLoad. resetAndLoad marks the state as loading, fetches on viewModelScope and
 * writes the result back. The class also keeps listener slots, a search query flow and a
 * visibility holder for callers to read or set.
 */
package me.daldelia.telnovel.modules.events

import android.app.Application
import android.view.View
import androidx.lifecycle.B_2
import androidx.lifecycle.viewModelScope
import app.repository.EventsRepository
import app.settings2.PreferencesDataSource
import app.state.CallbackListener
import app.state.ClickListener
import app.state.UiState
import app.ui.PresenterRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.repository.FiltersRepository
import me.daldelia.telnovel.modules.base.BaseViewModel

class EventsViewModel(
    application: Application,
    private val repo: EventsRepository,
    private val filtersRepo: FiltersRepository,
    private val preferencesDataSource: PreferencesDataSource
) : BaseViewModel(), PresenterRef {

    /**
     * Public and mutable so resetAndLoad and other callers can update it, while uiStateFlow
     * exposes the same values read-only.
     */
    val uiState = MutableStateFlow(UiState(emptyList(), false))
    val uiStateFlow = uiState.asStateFlow()


    var eventSelectedCallback: ClickListener? = null
    var retryAction: CallbackListener? = null
    var pendingAction: CallbackListener? = null

    private val _visibility = B_2<Int>().apply { g(View.GONE) }

    val visibility: B_2<Int>
        get() = _visibility

    private val _searchQuery = MutableStateFlow("")

    val searchQuery: StateFlow<String>
        get() = _searchQuery


    private val defaultPage = Pair(0, 10)

    private var currentPage = defaultPage

    var selectedIndex = -1

    /**
     * Runs retryAction, when one is set, before emptying the query, so that listener still sees
     * the old query value.
     */
    override fun clearSearch() {
        retryAction?.invoke()
        _searchQuery.value = ""
    }

    companion object {


        fun resetAndLoad(viewModel: EventsViewModel) {
            // Only the loading flag changes here, so events already shown stay in place while the
            // fetch runs.
            viewModel.uiState.update { currentState ->
                currentState.copy(isLoading = true)
            }

            viewModel.viewModelScope.launch {
                try {
                    val events = viewModel.repo.getEvents()
                    viewModel.uiState.update { s -> s.copy(events, false) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.uiState.update { s -> s.copy(isLoading = false) }
                }
            }

        }


    }


}
