/*
 * Receives the amount entered in an extra-price dialog, saves it as a Price for the current event
 * under the label of the button at index, then selects that button.
 */
package me.daldelia.telnovel.modules.bookings.checkin

import app.telnovel.repository.DataHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.model.entities.Price

class ExtraPriceDialogListener(private val activity: BookingsCheckInActivity, private val index: Int) : (Double?) -> Unit
{
	override fun invoke(value: Double?)
	{
		val viewModel = activity.viewModel
		// A null value does nothing, so no price is saved and no button changes.
		if (value != null)
		{
			viewModel.viewModelScope.launch()
			{
				viewModel.runSafely()
				{
					val eventId = viewModel.event.id
					val label = viewModel.buttons[index].label.toString()
					val price = Price(value, viewModel.currency)

					val repository = viewModel.bookingCheckInRepository
					(repository.dataSource as DataHolder).updateExtraPrice(repository.session, eventId, label, price)
					viewModel.buttons[index].selectButton(value)
				}
			}
		}
	}
}
