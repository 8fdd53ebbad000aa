/*
 * Starts sync for the selected event's venue, then keeps the UI state's bookings and the check-in
 * counter current from database flows. Bookings are queried by search text and filters, merged
 * with checked-in and status flows into check-in rows. It ends by loading bookings and reloading
 * them from the database.
 */
package me.daldelia.telnovel.modules.bookings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.network.NetworkState

internal fun BookingsViewModel.initRealmSync() {
    viewModelScope.launch {
        runRequest(onError = { bookingsRepo.networkState.value = NetworkState.LOADED }) {
            // Without a venue nothing below runs: no sync, no live flows and no initial load.
            val venue = selectedEvent.venue ?: return@runRequest
            (bookingsRepo.database.syncManager as RealmSyncManager).initRealmSync(venue.id)

            val checkedInFlow = bookingsRepo.getCheckedInStatusFlow()
            val bookingStatusFlow = bookingsRepo.database.getBookingStatusFlow(bookingsRepo.eventId)

            if (checkedInFlow != null && bookingStatusFlow != null) {
                viewModelScope.launch {
                    // Bookings reload whenever the search query or the filters selection changes
                    val bookingListFlow = searchQuery.combine(filters.filtersSelectionFlow) { query, selection ->
                        Pair(query, selection)
                    }.flatMapLatest { (query, selection) ->
                        bookingsRepo.database.getBookingsFlow(bookingsRepo.eventId, query, selection)
                    }
                    // combine waits until all four flows have emitted, then rebuilds rows on any
                    // change; flatMapLatest above drops the old query whenever the search text or
                    // the selection changes.
                    combine(
                        bookingListFlow,
                        checkedInFlow,
                        bookingStatusFlow,
                        searchQuery
                    ) { list, checkedList, statusList, query ->
                        val bookingItems = rowBuilder.buildCheckInRows(list, checkedList, statusList, query)
                        notifyBookingsChanged()
                        uiState.update {
                            it.copy(bookings = bookingItems)
                        }
                    }.collect()
                }
            }

            // Collecting the counter suspends, so it gets its own coroutine; a null counter flow
            // leaves the counter unchanged.
            viewModelScope.launch {
                runRequest {
                    bookingsRepo.database.getCheckInCounterFlow(bookingsRepo.eventId)?.collect { counter ->
                        _checkInCounter.value = counter
                    }
                }
            }
            // Runs right after both launches, without waiting for their collectors.
            bookingsRepo.loadBookings()
            reloadBookingsFromDatabase()
        }
    }
}
