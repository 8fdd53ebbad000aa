package me.daldelia.telnovel.modules.addguest.channelselector

import android.view.View
import androidx.lifecycle.B_2
import androidx.lifecycle.viewModelScope
import app.addguest.callbacks.DeferredAction
import app.list.holder.AddGuestChannelsUiState
import app.list.holder.ChannelSelectorCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.repository.ChannelsRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import repo.RepositoryFactory
import app.settings2.PreferencesDataSource
import app.ui.PresenterRef

class AddGuestChannelsViewModel(
    repoFactory: RepositoryFactory,
    event: Event,
    val preferences: PreferencesDataSource
) : BaseViewModel(), PresenterRef {

    /**
     * Starts with an empty list so collectors have a state to show before the first load.
     */
    private val channelsFlow = MutableStateFlow(AddGuestChannelsUiState(emptyList()))
    val channelsState = channelsFlow.asStateFlow()

    /**
     * Throws if the event has no venue, because the repository is keyed on both the venue id and
     * the event id.
     */
    val repository = ChannelsRepo(
        venueId = event.venue!!.id,
        eventId = event.id,
        db = repoFactory.database,
        channelsDownloader = repoFactory.channelsDownloader
    )

    val channels = repository.networkState
    val progressVisibility: B_2 = B_2()
    val searchQuery: MutableStateFlow<String?> = MutableStateFlow("")

    var clearCallback: DeferredAction? = null
    var uiState: ChannelSelectorCallback? = null

    init {
        progressVisibility.g(View.GONE)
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
}
