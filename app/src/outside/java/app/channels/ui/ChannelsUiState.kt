/*
 * Holds the check-ins and channels that ChannelsEventHandler applies to the channel adapter.
 */
package app.channels.ui

import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.transactions.ChannelCheckIns

data class ChannelsUiState(
    val channelCheckInList: List<ChannelCheckIns>,
    val channelList: List<Channel>
)
