/*
 * Output event opening check-ins for a booking, with a pass that may be null.
 */
package app.bookings.ui

import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Pass

data class StartCheckInsActivity(val booking: Booking, val pass: Pass?) : BookingsEvent
