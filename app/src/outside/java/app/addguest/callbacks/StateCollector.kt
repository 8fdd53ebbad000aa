@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.addguest.callbacks

import android.view.View
import app.offlinepayment.ui.RegisterOfflinePaymentViewModel
import bookings.filters.ui.FilterTypeComparator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsViewModel
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsViewModel
import me.daldelia.telnovel.modules.addguest.offerselector.AddGuestOffersActivity
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.bookings.filters.FiltersViewModel
import me.daldelia.telnovel.modules.events.EventsViewModel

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

/**
 * One collector class serves many flows: field picks the branch, and obj must be the type that
 * branch casts to, or the first emit throws ClassCastException. Any field value not listed falls
 * through to the channels branch at the end.
 */
class StateCollector(val obj: Any, val field: Int) : FlowCollector<Any?> {

    /**
     * Channel-only constructor routes every value into the channel with send, which suspends the
     * upstream while the channel is full.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, SENDING_COLLECTOR)

    override suspend fun emit(value: Any?) {
        when (field) {
            EVENTS_LOADING_COLLECTOR -> {
                // A zero shows the refresh spinner and any other number hides it.
                val b = (value as Number).toInt() == 0
                (obj as AddGuestEventsActivity).binding.swipeRefresh.isRefreshing = b
            }

            RESULTS_COLLECTOR -> {
                val newContacts = value as List<Any>
                val vm = obj as AddGuestEventsViewModel
                vm.eventsState.update { AddGuestEventsUiState(newContacts) }
                // An empty result shows the empty view; any non-empty list hides it.
                vm.emptyViewVisibility.h(if (newContacts.isEmpty()) View.VISIBLE else View.GONE)
            }

            OFFERS_LOADING_COLLECTOR -> {
                (obj as AddGuestOffersActivity).binding.swipeRefresh.isRefreshing =
                    (value as Number).toInt() == 0
            }

            CHANNEL_FILTERS_COLLECTOR -> {
                val events = value as List<Any>
                val stateFlow = (obj as FiltersViewModel).stateFlow
                stateFlow.update {prevState ->
                    val newChannelFilters = events.sortedWith(FilterTypeComparator(1))
                    prevState.copy(channelFilters  = newChannelFilters)
                }
            }

            PROGRESS_LOADING_COLLECTOR -> {
                val vm: BaseViewModel = obj as RegisterOfflinePaymentViewModel
                // Same convention as the refresh branches: 0 shows loading, anything else hides
                // it.
                if ((value as Number).toInt() == 0) vm.showLoading()
                else vm.hideLoading()
            }

            REALM_VERSION_COLLECTOR -> {
                val vm = obj as io.realm.kotlin.internal.b_2
                // The log and clear happen only while a value is held, so later emissions skip
                // both and go straight to the calls below.
                if (vm.r.a != null) {
                    vm.j.d("REMOVING INITIAL VERSION")
                    vm.r.a = null
                }
                vm.t.h()
                vm.n.b(e4.b_2())
            }

            FIRST_VALUE_COLLECTOR -> {
                // Keeps the value and stops the upstream flow
                (obj as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector, so the catching side can tell this
                // deliberate stop apart from an abort raised by another collector.
                throw AbortFlowException(this)
            }

            BINDING_COLLECTOR -> {
                val listener = obj as androidx.databinding.a_2
                val binding = listener.k.get()
                // A collected binding unregisters the listener; a live one gets the field change
                if (binding == null) {
                    listener.k.b()
                }
                // Runs only when the binding is still reachable.
                binding?.f(listener.k.b, 0, listener.k.c)
            }

            EVENTS_COLLECTOR -> {
                val eventList = value as List<Any>
                val vm = obj as EventsViewModel
                vm.uiStateFlow.update { prevState -> prevState.copy(events = eventList) }
                // Visibility is the inverse of the list: an empty event list shows the view.
                vm.visibility.h(if (eventList.isNotEmpty()) View.GONE else View.VISIBLE)
            }

            // Like the channel branch, this suspends while the producer's channel is full.
            PRODUCER_COLLECTOR -> {
                (obj as ProducerScope<Any?>).send(value)
            }
            SENDING_COLLECTOR -> {
                val channel = obj as SendChannel<Any?>
                channel.send(value)
            }
            UNIT_COLLECTOR -> {
                val vm = obj as kotlinx.coroutines.channels.a_2
                vm.l(value as Unit)
            }
            SESSION_COLLECTOR -> {
                val vm = obj as com.google.firebase.sessions.c_2
                vm.c.set(value as t2.j_2)
            }
            else -> {
                (obj as AddGuestChannelsViewModel).channelsFlow.update { AddGuestChannelsUiState(value as List<Any>) }
            }
        }
    }
}
