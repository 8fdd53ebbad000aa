/*
 * Acts as a flow collector whose field constant picks which screen or view model each emitted
 * value is applied to, with obj cast to that target. Loading numbers toggle swipe-refresh spinners
 * or the loading indicator. Event results replace the event selector's UI state and its empty-view
 * visibility. Every unlisted field treats the value as a channel list for the channel selector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.addguest.callbacks

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.list.holder.AddGuestChannelsUiState
import app.offlinepayment.ui.RegisterOfflinePaymentViewModel
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsViewModel
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsViewModel
import me.daldelia.telnovel.modules.addguest.offerselector.AddGuestOffersActivity

private const val EVENTS_LOADING_COLLECTOR = 0
private const val RESULTS_COLLECTOR = 1
private const val OFFERS_LOADING_COLLECTOR = 2
private const val CHANNEL_FILTERS_COLLECTOR = 3
private const val PROGRESS_LOADING_COLLECTOR = 4
private const val REALM_VERSION_COLLECTOR = 5
private const val FIRST_VALUE_COLLECTOR = 6
private const val BINDING_COLLECTOR = 7
private const val EVENTS_COLLECTOR = 8
private const val PRODUCER_COLLECTOR = 9
private const val SENDING_COLLECTOR = 10
private const val UNIT_COLLECTOR = 11
private const val SESSION_COLLECTOR = 12

class StateCollector(val obj: Any, val field: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (field) {
            EVENTS_LOADING_COLLECTOR -> {
                // A value of 0 means loading, so emit(0) shows the spinner and emit(1), or any
                // other number, hides it.
                val refreshing = (value as Number).toInt() == 0
                (obj as AddGuestEventsActivity).binding.swipeRefresh.isRefreshing = refreshing
            }

            RESULTS_COLLECTOR -> {
                val newContacts = value as List<Any>
                val vm = obj as AddGuestEventsViewModel
                vm.dataState.update { AddGuestEventsUiState(newContacts) }
                // postValue lets this run off the main thread. An empty list shows the empty view,
                // and one or more items hide it.
                vm.emptyViewVisibility.postValue(if (newContacts.isEmpty()) View.VISIBLE else View.GONE)
            }

            OFFERS_LOADING_COLLECTOR -> {
                (obj as AddGuestOffersActivity).binding.swipeRefresh.isRefreshing =
                    (value as Number).toInt() == 0
            }

            PROGRESS_LOADING_COLLECTOR -> {
                // Same 0-means-loading rule as the refresh branches, applied through
                // BaseViewModel's showLoading and hideLoading.
                val vm: BaseViewModel = obj as RegisterOfflinePaymentViewModel
                if ((value as Number).toInt() == 0) vm.showLoading()
                else vm.hideLoading()
            }

            else -> {
                (obj as AddGuestChannelsViewModel).channelsFlow.update { AddGuestChannelsUiState(value as List<Channel>) }
            }
        }
    }
}
