/*
 * Asks the session repository whether the user may check in to the selected event, then shows or
 * hides the check-in buttons to match.
 */
package me.daldelia.telnovel.modules.bookings

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun BookingsViewModel.checkUserAccessForCheckIn() {
    viewModelScope.launch {
        runRequest {
            val hasAccess = sessionRepo.checkUserAccessForCheckIn(selectedEvent.id)
            uiState.update {
                it.copy(checkinButtonsVisibility = if (hasAccess) View.VISIBLE else View.GONE)
            }
        }
    }
}
