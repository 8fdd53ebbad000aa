package app.list.holder

import me.daldelia.telnovel.data.network.model.entities.Channel

/** Represents the UI state of the guest channel selection list. */
data class AddGuestChannelsUiState(val channelList: List<Channel>)
