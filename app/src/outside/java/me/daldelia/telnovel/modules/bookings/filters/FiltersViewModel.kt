/*
 * Holds the state of a booking-filter screen and turns each user action into an update of one
 * immutable FiltersUiState. Clicks on booking or channel types toggle entries in a working
 * selection. That selection is compared with filtersRepo.selectionFlow to enable the apply button.
 * LoadFilters seeds the selection from that flow, then launches coroutines that rebuild the
 * booking filter rows, with booking and check-in totals, from live database streams. ApplyFilters
 * writes the selection to savedFilters and posts Dismiss, which stays in the state until
 * EventConsumed clears it.
 */
package me.daldelia.telnovel.modules.bookings.filters

import O5.I_2
import androidx.lifecycle.viewModelScope
import app.addguest.callbacks.StateCollector
import app.booking.checkin.BookingRowBuilder
import checkins.ChannelCheckInsFlow
import io.realm.kotlin.ext.query
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.network.model.entities.filter.CompareBookingFilterType
import me.daldelia.telnovel.data.network.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.data.repository.FiltersRepository
import me.daldelia.telnovel.modules.base.BaseViewModel
import app.venue.store.CheckInCounter
import bookings.filters.ui.FilterOutputEvent
import bookings.filters.ui.FilterTypeComparator
import bookings.filters.ui.FiltersAction
import bookings.filters.ui.FiltersUiState
import bookings.filters.ui.UserClickedOnBookingType
import bookings.filters.ui.UserClickedOnChannelType

class FiltersViewModel(
    private val filtersRepo: FiltersRepository,
    private val event: Event,
    private val filterUtils: BookingRowBuilder
) : BaseViewModel() {

    /**
     * Starts with an empty selection and lists, apply disabled and no pending event, so the screen
     * can render before LoadFilters runs.
     */
    private val stateFlow: MutableStateFlow<FiltersUiState> = MutableStateFlow(
        FiltersUiState(
            activeFilters = FiltersSelection(),
            bookingFilters = emptyList(),
            channelFilters = emptyList(),
            isApplyFiltersBtnEnabled = false,
            outputEvents = null
        )
    )

    val state: StateFlow<FiltersUiState> = stateFlow.asStateFlow()

    /**
     * Every branch returns on its own, so at most one action is handled per call.
     */
    override fun onIntent(intent: FiltersAction) {
        when (intent) {
            is UserClickedOnBookingType -> {
                val newClickedBookingType = intent.bookingFilterType
                val activeFilters = stateFlow.value.activeFilters
                // Toggling matches by id, not equality: an existing entry with the same id removes
                // every entry with that id, otherwise the clicked item is appended. Example:
                // selection [id 1], clicking id 1 gives [], clicking id 2 gives [id 1, id 2].
                val previousSelection = activeFilters.bookingFilterList.firstOrNull { it.id == newClickedBookingType.id }
                val newActiveFilters = previousSelection?.let { selectedTicketType ->
                    activeFilters.copy(bookingFilterList = activeFilters.bookingFilterList.filterNot { it.id == selectedTicketType.id })
                } ?: run {
                    val newList = activeFilters.bookingFilterList.toMutableList().apply { add(newClickedBookingType) }
                    activeFilters.copy(bookingFilterList = newList)
                }
                stateFlow.update {
                    it.copy(activeFilters = newActiveFilters)
                }
                // Must follow the update, because updateDirty reads stateFlow.value to see the new
                // selection.
                updateDirty()
                return
            }

            is UserClickedOnChannelType -> {
                val newClickedChannelType = intent.channelFilterType
                val activeFilters = stateFlow.value.activeFilters
                // Same id-based toggle as for booking types, applied to channelFilterList only.
                val previousSelection = activeFilters.channelFilterList.firstOrNull { it.id == newClickedChannelType.id }
                val newActiveFilters = previousSelection?.let { selectedChannelType ->
                    activeFilters.copy(channelFilterList = activeFilters.channelFilterList.filterNot { it.id == selectedChannelType.id })
                } ?: run {
                    val newList = activeFilters.channelFilterList.toMutableList().apply { add(newClickedChannelType) }
                    activeFilters.copy(channelFilterList = newList)
                }
                stateFlow.update {
                    it.copy(activeFilters = newActiveFilters)
                }
                updateDirty()
                return
            }

            FilterOutputEvent.EventConsumed -> {
                // Clearing to null means a later reader of the state no longer sees Dismiss
                // pending.
                stateFlow.update { it.copy(outputEvents = null) }
                return
            }

            FilterOutputEvent.LoadFilters -> {

                // After this copy the working and saved lists are equal, but
                // isApplyFiltersBtnEnabled is not recomputed here.
                val savedSelection = filtersRepo.selectionFlow.value
                stateFlow.update { it.copy(activeFilters = savedSelection) }

                val observeBookings = filtersRepo.observeFilters(event.id)
                val observeCancelledTickets = filtersRepo.dataHolder.observeCancelledTickets(event.id)

                // If either stream is null, bookingFilters is not rebuilt and keeps its earlier
                // value, an empty list at first.
                if (observeBookings != null && observeCancelledTickets != null) {
                    viewModelScope.launch {
                        // combine waits until all three flows have emitted once, then reruns the
                        // lambda on every later emission, rebuilding the whole list each time.
                        combine(
                            filtersRepo.dataHolder.observeBookings(event.id, "", null),
                            observeBookings,
                            observeCancelledTickets
                        ) { bookingRealmResults, checkedBookings, cancelledBookings ->

                            val bookingsList = filterUtils.buildCheckInRows(
                                list = bookingRealmResults,
                                checkedBookings = checkedBookings,
                                cancelledBookings = cancelledBookings,
                                extraText = ""
                            )

                            // Runs on every combined emission, not only the first.
                            onDataLoaded()

                            /** Remove duplicates if needed
                             **/
                            val ticketList = bookingsList.distinctBy { bookingEntry ->
                                bookingEntry.booking.rsvp?.id
                            }

                            // Only rows that have both an rsvp and a payment produce a filter
                            // type, one per rsvp id. The label falls back from displayName to name
                            // to typeText.
                            val bookingFilterTypeList: List<BookingFilterType> = ticketList.mapNotNull { bookingEntry ->
                                bookingEntry.booking.rsvp?.let { rsvp ->
                                    rsvp.payment?.let { payment ->
                                        BookingFilterType(
                                            rsvp.id,
                                            rsvp.type,
                                            rsvp.displayName ?: rsvp.name ?: rsvp.typeText,
                                            rsvp.about,
                                            payment.price
                                        )
                                    }
                                }
                            }.sortedWith(FilterTypeComparator(0))
                                .map {
                                    // Totals are summed over the full bookingsList, not the
                                    // deduplicated ticketList, so every row sharing the rsvp id
                                    // counts. Example: rows for rsvp 7 with bookingCount 2 and 3
                                    // give bookingsCount 5.
                                    val bookingsCount =
                                        bookingsList.filter { rows -> it.id == rows.booking.rsvp?.id }.sumOf { totalBOok -> totalBOok.bookingCount }
                                    val checkinsCount =
                                        bookingsList.filter { rows -> it.id == rows.booking.rsvp?.id }.sumOf { totalBOok -> totalBOok.checkInCount }

                                    // apply mutates these objects in place, which is harmless
                                    // because each emission creates fresh BookingFilterType
                                    // instances.
                                    it.apply {
                                        this.bookingsCount = bookingsCount
                                        this.checkinsCount = checkinsCount
                                    }
                                }.sortedWith(CompareBookingFilterType)

                            // Only bookingFilters is replaced, so the user's activeFilters survive
                            // data refreshes.
                            stateFlow.update {
                                it.copy(bookingFilters = bookingFilterTypeList)
                            }

                        }.collect()
                    }
                }


                viewModelScope.launch {

                    runSafely {

                        val eventId = event.id
                        val dataHolder = filtersRepo.dataHolder
                        // The query binds eventId to the $0 placeholder. If realm() returns null
                        // the whole chain is null and nothing is collected.
                        val checkInsSources =
                            (dataHolder.secondary as CheckInCounter).realmSyncManager.realm()?.query<CheckIns>("eventId == $0", eventId)?.asFlow()

                        checkInsSources?.let {
                            // flowOn moves the upstream work to the context I_2.c, while
                            // collection stays in viewModelScope.
                            ChannelCheckInsFlow(it, dataHolder, eventId, 2).flowOn(I_2.c)
                        }?.collect(
                            StateCollector(this@FiltersViewModel, 3)
                        )
                    }


                }



                // Launched separately so waiting for the connection does not hold up the other
                // loading coroutines.
                viewModelScope.launch {

                    runSafely(null) {

                        filtersRepo.dataHolder.awaitConnected()
                    }


                }
                return
            }

            FilterOutputEvent.ApplyFilters -> {
                val clickedFilters = stateFlow.value.activeFilters

                // Writes to savedFilters, while dirtiness is measured against selectionFlow.
                filtersRepo.savedFilters.value = clickedFilters

                // Dismiss stays in the state until FilterOutputEvent.EventConsumed resets it.
                stateFlow.update {
                    it.copy(
                        outputEvents = FilterOutputEvent.Dismiss
                    )
                }
                return
            }

            FilterOutputEvent.ClearFilters -> {
                // Replaces both lists with a fresh FiltersSelection. The button is then enabled
                // whenever that differs from selectionFlow's value.
                stateFlow.update { it.copy(activeFilters = FiltersSelection()) }
                updateDirty()
                return
            }

            FilterOutputEvent.Close -> {
                // Dismisses without touching the repository, so unapplied changes in activeFilters
                // are not saved.
                stateFlow.update { it.copy(outputEvents = FilterOutputEvent.Dismiss) }
                return
            }
        }
    }

    /**
     * Dirty means either list differs from selectionFlow's. List equality is element-wise and
     * order-sensitive, so picking A then B against a saved [B, A] counts as dirty, while toggling
     * back to the exact saved order clears it.
     */
    private fun updateDirty() {
        val originalSelection = stateFlow.value.activeFilters
        val exportedSelection = filtersRepo.selectionFlow.value
        val isDirty = originalSelection.bookingFilterList != exportedSelection.bookingFilterList
                || originalSelection.channelFilterList != exportedSelection.channelFilterList
        stateFlow.update {
            it.copy(isApplyFiltersBtnEnabled = isDirty)
        }
    }

}
