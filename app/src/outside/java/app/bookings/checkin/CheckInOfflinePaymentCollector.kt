/*
 * Turns each emitted addon list into check-in card rows, puts a booking header row in front and
 * hands the result to the view model's addonsState.
 */
package app.bookings.checkin

import app.flow.ValueCollector
import me.daldelia.telnovel.data.network.model.entities.AddonData
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInViewModel

class CheckInOfflinePaymentCollector(
    val presenter: BookingsCheckInViewModel,
    val isBookingOfflinePaid: Boolean,
) : ValueCollector<List<AddonData>> {
    override suspend fun emit(value: List<AddonData>) {
        val addonsToAppend = value.map { addon ->
            val quantity = presenter.booking.addOns?.firstOrNull { it.addOnId == addon.id }
            quantity?.let { BookingsCheckInCardsUIModel(addon, it.quantity) } ?: BookingsCheckInCardsUIModel(addon, "1")
        }.toMutableList()
        // The booking header row always goes first, ahead of the addon rows.
        addonsToAppend.add(
            0,
            BookingsCheckInCardsUIModel(null, null, presenter.booking, presenter.pass, isBookingOfflinePaid)
        )
        presenter.addonsState.j(null, addonsToAppend)
    }
}
