/*
 * Builds the channels screen state for one event: on construction it creates a ChannelsRepo for
 * the event's venue and starts three coroutines in viewModelScope, each collecting one repository
 * flow until the view model is cleared. The channel list and the check-ins are merged into one
 * ChannelsUiState flow, while the check-in count goes to LiveData. dismiss clears the message and
 * then runs the optional callback.
 */
package me.daldelia.telnovel.modules.channels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.channels.ui.ChannelsEventHandler
import app.channels.ui.ChannelsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.repository.ChannelsRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import store.BookingsAction
import app.ui.PresenterRef

class ChannelsViewModel(
    repoFactory: BookingsAction,
    private val event: Event
) : BaseViewModel(), PresenterRef {

    var onCheckInCallback: (() -> Unit?)? = null
    var eventHandler: ChannelsEventHandler? = null

    private val channels = MutableStateFlow(ChannelsUiState(emptyList(), emptyList()))
    val channelCheckIns: StateFlow<ChannelsUiState> = channels.asStateFlow()
    val repository: ChannelsRepo
    val checkInCounter: MutableLiveData<Int>
    val message: MutableStateFlow<String>

    override fun dismiss() {
         message.value = ""
        if(onCheckInCallback!=null){
            onCheckInCallback!!.invoke()
        }
    }


    /**
     * Fields are assigned before the observe calls, because the launched collectors read
     * repository and write into checkInCounter.
     */
    init {
        // Throws if the event has no venue, since the repository needs the venue id.
        val venue = event.venue!!
        repository = ChannelsRepo(venue.id, event.id, repoFactory.session, repoFactory.dataSource)

        // Starts at 0 so observers have a value before the first count arrives from the
        // repository.
        checkInCounter = MutableLiveData<Int>().apply { value = 0 }
        message = MutableStateFlow("")

        observeCheckInCounter()

        observeChannelsCheckIns()

        observeChannelList()

    }

    private fun observeCheckInCounter() {
        viewModelScope.launch {
            repository.observeCheckInCounter().collect { checkInCounter.postValue(it) }
        }
    }

    private fun observeChannelsCheckIns() {
        viewModelScope.launch {
            // update applies copy atomically and replaces only checkIns, so an emission from the
            // channel list collector is not lost when both change close together.
            repository.observeChannelsCheckIns().collect { checkIns ->
                channels.update { it.copy(checkIns = checkIns) }
            }
        }
    }

    private fun observeChannelList() {
        viewModelScope.launch {
            repository.observeChannels().collect { list ->
                channels.update { it.copy(channels = list) }
            }
        }
    }
}
