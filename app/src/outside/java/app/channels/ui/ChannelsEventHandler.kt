/*
 * Routes channel screen events to ChannelsActivity by caseId. Case 0 forwards a clicked Channel to
 * the view model, 1 updates or clears the search query, 2 opens check-in with the activity's
 * event, and any other id applies a ChannelsUiState to the adapter. Each case casts value to its
 * own type, so a mismatched value throws ClassCastException.
 */
package app.channels.ui

import android.content.Intent
import androidx.recyclerview.widget.DiffUtil
import app.bookings.ui.ListDiffCallback
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInActivity

class ChannelsEventHandler(
    private val activity: ChannelsActivity,
    private val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val channel = value as Channel
                activity.viewModel.onChannelClick?.invoke(channel)
            }
            1 -> {
                // Null or empty text resets the query to an empty string and fires
                // onSearchCleared. Any other text becomes the query.
                val error = value as String?
                if (!error.isNullOrEmpty()) {
                    activity.viewModel.searchQuery.value = error
                } else {
                    val viewModel = activity.viewModel
                    viewModel.searchQuery.value = ""
                    viewModel.onSearchCleared?.invoke()
                }
            }
            2 -> {
                val channel = value as Channel
                val intent = Intent(activity, ChannelsCheckInActivity::class.java)
                intent.putExtra("extraEvent", activity.event)
                intent.putExtra("extraChannel", channel)
                activity.startActivity(intent)
            }
            else -> {
                val uiState = value as ChannelsUiState
                val checkInAdapter = activity.adapter
                checkInAdapter.checkIns = uiState.channelCheckInList
                // Check-ins can only be applied once channels are present
                if (checkInAdapter.channels.isNotEmpty()) {
                    for (checkIn in checkInAdapter.checkIns) {
                        checkInAdapter.applyCheckIn(checkIn)
                    }
                }
                val channelAdapter = activity.adapter
                val newChannels = uiState.channelList
                // The first non-empty load inserts the whole list and applies the stored
                // check-ins. Later lists are diffed against the current channels before they are
                // replaced, and the updates are then dispatched.
                if (channelAdapter.channels.size == 0) {
                    channelAdapter.channels = newChannels
                    channelAdapter.notifyItemRangeInserted(0, newChannels.size)
                    for (checkIn in channelAdapter.checkIns) {
                        channelAdapter.applyCheckIn(checkIn)
                    }
                } else {
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(channelAdapter, newChannels))
                    channelAdapter.channels = newChannels
                    diffResult.dispatchUpdatesTo(channelAdapter)
                }
            }
        }
    }
}
