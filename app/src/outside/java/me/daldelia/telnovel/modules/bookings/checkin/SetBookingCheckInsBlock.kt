/*
 * Writes the manual check-ins through a BookingCallback on the realm sync manager's bookings and
 * then calls onComplete, all inside runSafely.
 */
package me.daldelia.telnovel.modules.bookings.checkin

import app.telnovel.repository.DataHolder
import app.venue.store.CheckInCounter
import callbacks.BookingCallback
import kotlinx.coroutines.CoroutineScope
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingManuals

class SetBookingCheckInsBlock(private val viewModel: BookingsCheckInViewModel, private val manuals: CheckIns_BookingManuals, private val onComplete: () -> Unit)
{
	suspend operator fun invoke(coroutineScope: CoroutineScope)
	{
		viewModel.runSafely()
		{
			// The manual check-ins are only written when a realm is available
			((viewModel.bookingCheckInRepository.dataSource as DataHolder).checkInCounter as CheckInCounter)
				.realmSyncManager
				.getBookings()
				?.write(BookingCallback(manuals, 10))

			// onComplete still runs when getBookings returns null, but if an earlier step throws,
			// this line is not reached.
			onComplete.invoke()
		}
	}
}
