/*
 * Three listeners that ignore the clicked view and each post one fixed BookingSelectedEvent to the
 * FiltersActivity view model: FiltersClicked, ActionClicked or CancelFiltersClicked.
 */
package bookings.filters.ui

import android.view.View
import me.daldelia.telnovel.modules.bookings.filters.FiltersActivity

class FiltersClickListener(
        private val activity: FiltersActivity,
) :View.OnClickListener{
    /**
     * The view argument is unused, so one instance can serve several views.
     */
    override fun onClick(v: View?) {
        activity.viewModel.post(BookingSelectedEvent.FiltersClicked)
    }
}
class FiltersActionClickListener(
        private val activity: FiltersActivity,
) :View.OnClickListener{
    override fun onClick(v: View?) {
        activity.viewModel.post(BookingSelectedEvent.ActionClicked)
    }
}
class CancelFiltersClickListener(
        private val activity: FiltersActivity,
) :View.OnClickListener{
    override fun onClick(v: View?) {
        activity.viewModel.post(BookingSelectedEvent.CancelFiltersClicked)
    }
}
