/*
 * Holds the non-null booking and event; the handler reads only the booking.
 */
package app.offlinepayment.ui

import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event

data class RegisterOfflinePaymentUiState(
    val booking: Booking,
    val event: Event
)
