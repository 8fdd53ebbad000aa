/*
 * Collects the database's check-ins flow for the channels downloader event into a ChannelLambda,
 * skipping a null flow.
 */
package me.daldelia.telnovel.modules.channels

import me.daldelia.telnovel.modules.base.BaseViewModel
import app.channels.ui.ChannelLambda

internal suspend fun ChannelsViewModel.observeCheckInCounter() {
  BaseViewModel.launchSafely(this) {
    repository.database
        .checkInsFlow(repository.channelsDownloaderEventId)
        ?.collect(ChannelLambda(this, 2))
  }
}
