/*
 * Builds a check-in count flow from the realm's CheckIns_Channels records for the channels
 * downloader event and collects it into a ChannelLambda, doing nothing when no realm is open.
 */
package me.daldelia.telnovel.modules.channels

import O5.I_2
import converters.DateTimeConverter
import kotlinx.coroutines.flow.flowOn
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Channels
import me.daldelia.telnovel.modules.base.BaseViewModel
import store.CheckInCountFlow
import app.venue.store.CheckInCounter
import app.channels.ui.ChannelLambda

internal suspend fun ChannelsViewModel.observeChannelsCheckIns() {
  BaseViewModel.launchSafely(this) {
    // The cast expects the database's checkInCounter to be a CheckInCounter; any other type throws
    // ClassCastException.
    val checkInCounter = repository.database.checkInCounter as CheckInCounter
    val realm = checkInCounter.realmProvider.realm()
    // Without an open realm there is nothing to observe
    val checkInsFlow = if (realm != null) {
      // The same event id filters the query and is passed to CheckInCountFlow.
      val eventId = repository.channelsDownloaderEventId
      CheckInCountFlow(
          DateTimeConverter.asFlow(
              realm.query(CheckIns_Channels::class, "checkIn.eventId == \$0", eventId)
          ),
          checkInCounter,
          eventId,
          0
      )
    } else {
      null
    }
    checkInsFlow
        ?.flowOn(I_2.c)
        ?.collect(ChannelLambda(this, 1))
  }
}
