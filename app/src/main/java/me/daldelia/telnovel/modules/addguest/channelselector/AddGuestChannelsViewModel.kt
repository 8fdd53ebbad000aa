package me.daldelia.telnovel.modules.addguest.channelselector

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addguest.AddGuestServices
import app.addguest.callbacks.DeferredAction
import app.addguest.callbacks.StateCollector
import app.list.holder.AddGuestChannelsUiState
import app.list.holder.ChannelSelectorCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.base.BaseViewModel
import repository.ChannelsRepository
import app.ui.PresenterRef

/**
 * Both halves of the class (this file and the former AddGuestChannelsViewModel.2.kt):
 * the constructor, state and search clearing of the second, the loading and observing of the first.
 */
class AddGuestChannelsViewModel(
    repoFactory: AddGuestServices,
    event: Event,
    val preferences: PreferencesDataSource
) : BaseViewModel(), PresenterRef {

    /**
     * Starts with an empty list so collectors have a state to show before the first load.
     */
    val channelsFlow = MutableStateFlow(AddGuestChannelsUiState(emptyList()))
    val channelsState = channelsFlow.asStateFlow()

    /**
     * The event's channels in the network model, which keeps the uuid the offers and add-guest
     * calls need (the program's ChannelsRepo keeps its own model, without it).
     */
    val repository = ChannelsRepository(
        repoFactory.apis,
        repoFactory.lists,
        event.id
    )

    val channels = repository.networkState
    val progressVisibility: MutableLiveData<Int> = MutableLiveData()
    val searchQuery: MutableStateFlow<String?> = MutableStateFlow("")

    var clearCallback: DeferredAction? = null
    var onChannelClicked: ChannelSelectorCallback? = null

    init {
        progressVisibility.setValue(View.GONE)
        viewModelScope.launch {
            observeChannelList()
        }
    }

    override fun clearSearch() {
        clearCallback?.invoke()
        // A StateFlow skips a value equal to its current one, so clearing an already empty query
        // emits nothing new.
        searchQuery.value = ""
    }

    /**
     * Each call launches a separate load. A swipe refresh during a resume load runs alongside it
     * rather than replacing it.
     */
    fun loadChannels() {
        viewModelScope.launch {
            errorWrapper {
                repository.loadChannels()
            }
        }
    }

    /**
     * Each call starts another collector that runs until viewModelScope is cancelled.
     */
    fun observeChannelList() {
        viewModelScope.launch {
            // Collected for as long as the view model lives, so it shows no progress.
            errorWrapper(showLoading = false) {
                // Each new query replaces the previous search
                searchQuery
                    .flatMapLatest { query -> repository.searchChannels(query ?: "") }
                    .collect(StateCollector(this@AddGuestChannelsViewModel, 13))
            }
        }
    }

}
