/*
 * Handles pull-to-refresh by loading bookings, reloading them from the database, then asking the
 * database to refresh from the server.
 */
package me.daldelia.telnovel.modules.bookings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.NetworkState

internal fun BookingsViewModel.didUserPulledToRefresh() {
    viewModelScope.launch {
        runRequest(onError = { bookingsRepo.networkState.value = NetworkState.LOADED }) {
            bookingsRepo.loadBookings()
            reloadBookingsFromDatabase()
            // Runs last, so an exception in an earlier step skips it.
            bookingsRepo.database.refreshFromServer()
        }
    }
}
