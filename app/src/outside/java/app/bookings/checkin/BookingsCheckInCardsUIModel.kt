/*
 * Carries one check-in card's data: an optional addon with its quantity text, plus an optional
 * booking and pass, and an offline-paid flag that defaults to false.
 */
package app.bookings.checkin

import me.daldelia.telnovel.data.network.model.entities.AddonData
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Pass

data class BookingsCheckInCardsUIModel(
    val addonData: AddonData?,
    val quantity: String?,
    val booking: Booking? = null,
    val pass: Pass? = null,
    val isBookingOfflinePaid: Boolean = false,
)
