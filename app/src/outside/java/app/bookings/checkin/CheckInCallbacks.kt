/*
 * Runs a no-argument check-in action on a BookingsCheckInActivity, chosen by the fixed index: 0
 * clears focus and the selected index, 1 finishes the activity, and any other index launches the
 * refund screen.
 */
package app.bookings.checkin

import android.content.Intent
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.Pass
import me.daldelia.telnovel.data.network.model.entities.Venue
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.bookings.refund.RefundActivity

class CheckInCallbacks(val activity: BookingsCheckInActivity, val index: Int) : () -> Unit {
    override operator fun invoke() {
        when (index) {
            0 -> {
                activity.view.clearFocus()
                activity.viewModel.selectedIndex = null
            }
            1 -> activity.finish()
            else -> {
                val event: Event? = activity.event
                // The refund screen needs the event's id, so nothing launches without an event. A
                // missing venue sends 0 as the venue id, and the pass extra is added only when a
                // pass exists.
                if (event != null) {
                    val intent = Intent(activity, RefundActivity::class.java)
                    intent.putExtra("extraBooking", activity.booking)
                    intent.putExtra("extraEventId", event.id)
                    val venue: Venue? = event.venue
                    intent.putExtra("extraVenueId", venue?.id ?: 0)
                    val pass: Pass? = activity.pass
                    if (pass != null) {
                        intent.putExtra("extraPass", pass)
                    }
                    // If refundLauncher is null, nothing starts, but the transition override below
                    // still runs.
                    activity.refundLauncher?.launch(intent)
                    activity.overridePendingTransition(2130772013, 2130772016)
                }
            }
        }
    }
}
