/*
 * Handles a retry tap by loading bookings again and then reloading them from the database.
 */
package me.daldelia.telnovel.modules.bookings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.NetworkState

internal fun BookingsViewModel.didUserClickOnRetryBtn() {
    viewModelScope.launch {
        // If the request fails, the network state is set to LOADED.
        runRequest(onError = { bookingsRepo.networkState.value = NetworkState.LOADED }) {
            bookingsRepo.loadBookings()
            reloadBookingsFromDatabase()
        }
    }
}
