// The rest of app.addguest.callbacks.StateCollector (app/src/main/java/app/addguest/callbacks/
// StateCollector.kt holds its add-guest kinds 0, 1, 2 and the last one, and kind 4): an R8 group of flow
// collectors, whose other kinds serve the other versions' filters and events screens (not built),
// and library internals (Realm Kotlin, databinding, kotlinx.coroutines, Firebase sessions; kind 4,
// the offline-payment screen's, is built). Not compiled; the lines stand as they
// were: the channel-only constructor, the imports, then the other branches of emit()'s `when (field)`.
    /**
     * Channel-only constructor routes every value into the channel with send, which suspends the
     * upstream while the channel is full.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, SENDING_COLLECTOR)

import bookings.filters.ui.FilterTypeComparator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.AbortFlowException
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.bookings.filters.FiltersViewModel
import me.daldelia.telnovel.modules.events.EventsViewModel

            CHANNEL_FILTERS_COLLECTOR -> {
                val events = value as List<Any>
                val stateFlow = (obj as FiltersViewModel).stateFlow
                stateFlow.update {prevState ->
                    val newChannelFilters = events.sortedWith(FilterTypeComparator(1))
                    prevState.copy(channelFilters  = newChannelFilters)
                }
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
