/*
 * Handles three kinds of activity callback through one Function1, chosen by kind: 0 turns search
 * text into a search event, 1 turns a tapped BookingEntry into a click event, and any other kind
 * draws a BookingsUiState onto the activity's binding and adapter. In the drawing path the views
 * and the list are updated first, and then any pending output event is acted on by showing an
 * error, clearing the search or opening another screen. After that it reports the event as
 * consumed. Each kind casts arg to its own type, so passing the wrong type for a kind throws.
 */
package app.bookings.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.t_2
import app.bookings.model.BookingEntry
import app.color.TaskRunnable
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.bookings.filters.FiltersActivity
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.scans.ScanActivity
import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInActivity

class BookingsCallback(val activity: BookingsActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Cast to a nullable String, so both null and "" send the clear event, while "a"
                // sends a typed-query event.
                val query = arg as String?
                if (query != null && query.isNotEmpty()) {
                    activity.viewModel.dispatch(DidUserTypedSearchQuery(query))
                } else {
                    activity.viewModel.dispatch(BookingsEvents.DidUserClearSearchQuery)
                }
            }
            1 -> {
                // A non-null cast, so a null arg fails here before the visibility check is
                // reached.
                val booking = arg as BookingEntry
                // Bookings only react to clicks while the check-in buttons are shown
                if (activity.viewModel.uiState.value.checkinButtonsVisibility == View.VISIBLE) {
                    activity.viewModel.dispatch(DidUserClickOnBooking(booking))
                }
            }
            else -> {
                val state = arg as BookingsUiState
                // The total label, the check-ins button and its layout all share the single
                // checkinButtonsVisibility value from state.
                activity.binding.totalCheckInsTextView.visibility = state.checkinButtonsVisibility
                activity.binding.checkInsButton.visibility = state.checkinButtonsVisibility
                // With 2 active filters the badge is shown and reads "2". With 0 it is hidden, but
                // its text is still set to "0" below.
                activity.binding.notificationView.visibility =
                    if (state.totalFiltersActive != 0) View.VISIBLE else View.GONE
                activity.binding.workingOfflineLabel.visibility = state.workingOfflineLabelVisibility
                activity.binding.checkInsButtonsLayout.visibility = state.checkinButtonsVisibility
                // The count is turned into a String before it is passed as the format argument of
                // the string resource.
                activity.binding.totalCheckInsTextView.text = activity.getString(2131886403, state.totalCheckInsCount.toString())
                activity.binding.filtersCountTextView.text = state.totalFiltersActive.toString()
                val bookingsAdapter = activity.adapter
                // The old list is read from the adapter before the next line replaces it; in the
                // other order both sides of the comparison would be state.bookings.
                val listDiffResult = t_2.e(ListDiffCallback(bookingsAdapter.items, state.bookings))
                bookingsAdapter.items = state.bookings
                listDiffResult.c(bookingsAdapter)
                // A null outputEvents means nothing is pending, and then no consume event is
                // dispatched either.
                val e = state.outputEvents
                if (e != null) {
                    when (e) {
                        BookingsEvents.ClearSearch -> {
                            activity.binding.searchLayout.searchContainer.visibility = View.GONE
                            activity.binding.searchLayout.searchEditText.text.clear()
                        }
                        is DisplayError -> {
                            activity.runOnUiThread(TaskRunnable(9, activity, e.message))
                        }
                        BookingsEvents.OpenChannels -> {
                            val intent = Intent(activity, ChannelsActivity::class.java)
                            // Every navigation branch passes activity.event under the "extraEvent"
                            // key.
                            intent.putExtra("extraEvent", activity.event)
                            activity.startActivity(intent)
                        }
                        is StartCheckIns -> {
                            val intent = Intent(activity, BookingsCheckInActivity::class.java)
                            intent.putExtra("extraEvent", activity.event)
                            intent.putExtra("extraBooking", e.booking)
                            // extraPass is only put when the pass is non-null, so the receiving
                            // screen finds no key at all rather than a null value.
                            if (e.pass != null) {
                                intent.putExtra("extraPass", e.pass)
                            }
                            activity.startActivity(intent)
                        }
                        BookingsEvents.OpenFilters -> {
                            val intent = Intent(activity, FiltersActivity::class.java)
                            intent.putExtra("extraEvent", activity.event)
                            activity.startActivity(intent)
                        }
                        BookingsEvents.OpenScan -> {
                            val intent = Intent(activity, ScanActivity::class.java)
                            intent.putExtra("extraEvent", activity.event)
                            activity.startActivity(intent)
                        }
                        BookingsEvents.OpenWelleVoCheckIn -> {
                            val intent = Intent(activity, WelleVoCheckInActivity::class.java)
                            intent.putExtra("extraEvent", activity.event)
                            activity.startActivity(intent)
                        }
                    }
                    // Sent once after every non-null output event, whichever branch ran.
                    activity.viewModel.dispatch(BookingsEvents.DidConsumeOutputEvent)
                }
            }
        }
    }
}
