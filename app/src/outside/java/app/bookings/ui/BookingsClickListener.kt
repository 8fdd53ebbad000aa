/*
 * Sends one view-model event per click, chosen by action: 0 filters, 1 channels, 2 scan, and any
 * other value the remaining click event.
 */
package app.bookings.ui

import android.view.View
import me.daldelia.telnovel.modules.bookings.BookingsActivity

class BookingsClickListener
    (val activity: BookingsActivity,
     val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 0) {
            activity.viewModel.dispatch(BookingsEvents.DidUserClickOnFilters)
        } else if (action == 1) {
            activity.viewModel.dispatch(BookingsEvents.DidUserClickOnChannels)
        } else if (action == 2) {
            activity.viewModel.dispatch(BookingsEvents.DidUserClickOnScan)
        } else {
            activity.viewModel.dispatch(BookingsEvents.DidUserClickOnWelleVo)
        }
    }
}
