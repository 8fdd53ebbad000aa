/*
 * Dispatches the event picker screen's callbacks by kind. Kind 0 takes a search query and kind 1
 * passes a tapped event to the view model's selection callback. Kind 2 returns the chosen event to
 * the caller as the activity result under "selected_event" and closes the screen. Any other kind
 * applies a new AddGuestEventsUiState to the list adapter.
 */
package app.addguest.callbacks

import android.content.Intent

import androidx.recyclerview.widget.DiffUtil

import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity

/** Callbacks of [AddGuestEventsActivity]; [kind] selects which one runs. */
class EventSelectorHandler(
    val activity: AddGuestEventsActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (kind) {
            0 -> {
                val query = payload as String?
                if (!query.isNullOrEmpty()) {
                    activity.getViewModel().searchQuery.value = query
                } else {
                    // A null or empty query first runs refreshCallback, if it is set, and then
                    // resets searchQuery to "", so null is never stored.
                    val viewModel = activity.getViewModel()
                    viewModel.refreshCallback?.invoke()
                    viewModel.searchQuery.value = ""
                }
            }
            1 -> {
                val event = payload as Event
                activity.getViewModel().selectionCallback?.invoke(event)
            }
            2 -> {
                val event = payload as Event
                val data = Intent().apply { putExtra("selected_event", event) }
                activity.setResult(android.app.Activity.RESULT_OK, data)
                activity.finish()
            }
            else -> {
                val state = payload as AddGuestEventsUiState
                val adapter = activity.adapter
                val newList = state.eventList
                // The diff is computed against the old items, taken as empty when null, before the
                // adapter's list is replaced, and it is dispatched afterwards so that the adapter
                // sees the new items when it is notified of the changes.
                val diff = DiffUtil.calculateDiff(ListDiffCallback(adapter.items.orEmpty(), newList, 0))
                // Stores a mutable copy, so later changes to the adapter's list leave
                // state.eventList untouched.
                adapter.items = newList.toMutableList()
                diff.dispatchUpdatesTo(adapter)
            }
        }
    }
}
