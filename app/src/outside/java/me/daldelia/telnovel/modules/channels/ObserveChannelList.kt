/*
 * Searches the channels for each value of message and hands the results to a ChannelLambda, all
 * inside launchSafely.
 */
package me.daldelia.telnovel.modules.channels

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import me.daldelia.telnovel.modules.base.BaseViewModel
import app.channels.ui.ChannelLambda

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ChannelsViewModel.observeChannelList() {
  BaseViewModel.launchSafely(this) {
    // flatMapLatest cancels an unfinished search as soon as a newer message arrives.
    message
        .flatMapLatest { repository.searchChannels(it) }
        .collect(ChannelLambda(this, 0))
  }
}
