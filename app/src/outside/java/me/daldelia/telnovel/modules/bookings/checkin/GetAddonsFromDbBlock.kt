/*
 * Turns the booking's add-ons into check-in cards, either by collecting them from the data holder
 * through CheckInOfflinePaymentCollector or, when the booking has no add-on list, as one card for
 * the booking and pass.
 */
package me.daldelia.telnovel.modules.bookings.checkin

import app.telnovel.repository.DataHolder
import app.bookings.checkin.CheckInCardUiModel
import app.bookings.checkin.CheckInOfflinePaymentCollector
import kotlinx.coroutines.CoroutineScope

class GetAddonsFromDbBlock(private val viewModel: BookingsCheckInViewModel, private val includeAll: Boolean)
{
	suspend operator fun invoke(coroutineScope: CoroutineScope)
	{
		viewModel.runSafely()
		{
			// This is null only when addOns is null, so an empty add-on list still goes to the
			// query.
			val addOnIds = viewModel.booking.addOns?.map { it.addOnId }

			if (addOnIds != null)
			{
				val repository = viewModel.bookingCheckInRepository
				val addons = (repository.dataSource as DataHolder).getAddons(addOnIds)
				addons.collect(CheckInOfflinePaymentCollector(viewModel, includeAll))
			}
			else
			{
				// Without add-ons only the booking's own card is shown
				val dataPass = CheckInCardUiModel(null, null, viewModel.booking, viewModel.pass, includeAll)
				viewModel.addonsState.value = listOf(dataPass)
			}
		}
	}
}
