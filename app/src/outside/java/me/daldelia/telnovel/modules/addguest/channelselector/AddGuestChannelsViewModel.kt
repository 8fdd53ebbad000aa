package me.daldelia.telnovel.modules.addguest.channelselector

import androidx.lifecycle.viewModelScope
import callbacks.ChannelListCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.repository.ChannelsRepo
import me.daldelia.telnovel.modules.base.BaseViewModel

class AddGuestChannelsViewModel(
    private val repository: ChannelsRepo,
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
) : BaseViewModel() {

    /**
     * Each call launches a separate load. A swipe refresh during a resume load runs alongside it
     * rather than replacing it.
     */
    fun loadChannels() {
        viewModelScope.launch {
            launchSafely {
                repository.loadChannels()
            }
        }
    }

    /**
     * Each call starts another collector that runs until viewModelScope is cancelled.
     */
    fun observeChannelList() {
        viewModelScope.launch {
            launchSafely {
                // Each new query replaces the previous search
                searchQuery
                    .flatMapLatest { query -> repository.searchChannels(query) }
                    .collect(ChannelListCollector(this@AddGuestChannelsViewModel, 13))
            }
        }
    }

}
