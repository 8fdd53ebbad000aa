package app.list.holder

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.addguest.callbacks.ListDiffCallback
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity

/**
 * Handles callback events for the Add Guest Channels selection screen.
 *
 * This function dispatches UI events like search input changes, item selection,
 * and state updates to the appropriate handler logic within the activity.
 *
 * @constructor
 * @param activity - The hosting activity that initiated the channel selection flow.
 * @param kind - An integer code identifying the type of event to handle:
 *  - 0: Search query update
 *  - 1: Channel event forwarded to the view model's channel handler
 *  - 2: Channel selected, returned as the activity result
 *  - else: State update with fresh list of channels
 */
class ChannelSelectorCallback(
    private val activity: AddGuestChannelsActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Invokes the appropriate logic based on the value of [kind].
     *
     * @param p The payload associated with the event type:
     *  - [String] query string for type 0
     *  - [Channel] for types 1 and 2
     *  - [AddGuestChannelsUiState] for any other [kind] (state refresh)
     */
    override fun invoke(p: Any?) {
        when (kind) {
            // Search query changed by user
            0 -> {
                // A null payload is accepted here; a non-String payload throws ClassCastException.
                val query: String? = p as String?
                if (query.isNullOrEmpty()) {
                    val viewModel = activity.getViewModel()
                    // The clear callback runs before the query is reset.
                    viewModel.clearCallback?.invoke()
                    // A null query is stored as an empty string.
                    viewModel.searchQuery.value = ""
                } else {
                    activity.getViewModel().searchQuery.value = query
                }
            }
            // Channel event forwarded to the view model
            1 -> activity.getViewModel().onChannelClicked?.invoke(p as Channel)

            // Channel selected: return it to the caller and close
            2 -> {
                val channel = p as Channel
                val resultIntent = Intent().apply {
                    // The caller must read the channel back under this same key.
                    putExtra("selected_channel", channel)
                }
                // The result must be set before finish() for the caller to receive it.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }

            // UI state update
            else -> {
                val uiState = p as AddGuestChannelsUiState

                // Calculate List diff's and apply to the adapter
                val adapter = activity.adapter
                val newList = uiState.channelList

                // The diff is computed against the adapter's current items before they are
                // replaced, so it describes the change from old to new.
                DiffUtil.calculateDiff(ListDiffCallback(adapter.items as List<Any>, newList, 3)).let {
                    // Items must be swapped in before dispatching, because the adapter reads the
                    // new list when notified. The copy keeps the adapter's list separate from the
                    // state's list.
                    adapter.items = newList.toMutableList()
                    it.dispatchUpdatesTo(adapter)
                }

                // Stop refreshing animation & toggle visibility depending on whether the list is empty
                activity.binding.refreshLayout.isRefreshing = false

                if (newList.isEmpty()) activity.getViewModel().progressVisibility.postValue(View.VISIBLE)
                else activity.getViewModel().progressVisibility.postValue(View.GONE)
            }
        }
    }
}
