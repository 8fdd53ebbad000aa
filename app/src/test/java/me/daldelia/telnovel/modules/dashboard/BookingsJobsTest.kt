/*
 * Runs the bookings screens of event 1001 the way staff use them: listing and searching, listing
 * offline, the filters screen, a check-in and a refund. Screens opened from the list are followed
 * through DashboardHost. Results from the filters screen go back to the list by hand with
 * receiveResult, since Robolectric only records them. The helpers read attendee names from the
 * list's view holders and read text by view id.
 */
package me.daldelia.telnovel.modules.dashboard

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.follow
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.list
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.waitUntil
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersActivity
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookingsJobsTest {
    /**
     * A new host per test instance, so each test has its own backend and sign-in.
     */
    private val host = DashboardHost()

    @After
    fun stop() = host.stop()

    /** The attendee names of the rows on screen. */
    private fun Activity.rows() = (0 until list().adapter!!.itemCount).mapNotNull {
        // Only positions with a view holder give a name, so rows() lists what is laid out, not the
        // whole adapter.
        list().findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.line1)?.text?.toString()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun anEventsBookingsAreListedNarrowedByAttendeeNameAndStillListedOffline() {
        val controller = host.openBookings(host.event(1001))
        val bookings = controller.get()
        waitUntil { bookings.list().adapter!!.itemCount == 7 }
        assertEquals("Anna Russo", bookings.rows().first())
        // A mixed-case query still finds the one matching attendee.
        bookings.findViewById<EditText>(R.id.etSearchQuery)!!.setText("gIuLiA")
        waitUntil { bookings.rows() == listOf("Giulia Verdi") }
        // The online screen is torn down before the app goes offline.
        controller.pause().stop().destroy()

        // Stopping the backend and clearing the active network puts the app offline; the reopened
        // screen must still list all seven bookings and show the offline message.
        host.backend.stop()
        val connectivity = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = host.openBookings(host.event(1001)).get()
        waitUntil { offline.list().adapter!!.itemCount == 7 }
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.tvOfflineMessage)!!.visibility)
    }

    @Test
    fun filtersListTheEventsTypesAndChannelsAndTheChosenOnesNarrowTheList() {
        val bookings = host.openBookings(host.event(1001)).get()
        bookings.findViewById<View>(R.id.filterBtn)!!.performClick()
        // peek leaves the request queued, and its intent is kept to pair with the filters result
        // later.
        val request = shadowOf(bookings).peekNextStartedActivityForResult().intent
        val filters = bookings.follow<FiltersActivity>().get()
        val types = filters.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_booking_type_container)!!
        val channels = filters.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_channel_type_container)!!
        // This event has six booking types and three channels.
        waitUntil { types.adapter!!.itemCount == 6 && channels.adapter!!.itemCount == 3 }

        val ticketRow = (0 until types.adapter!!.itemCount).map { types.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { it.findViewById<TextView>(R.id.tvFilterName)!!.text == "Ticket" }
        // Tapping the row selects the Ticket type.
        ticketRow.performClick()
        filters.findViewById<View>(R.id.btnApplyFilters)!!.performClick()
        assertTrue(filters.isFinishing)
        val result = shadowOf(filters).resultIntent
        // The result carries the chosen types as a serializable FiltersSelection.
        val selection = result.getSerializableExtra(FiltersActivity.EXTRA_FILTERS_RESULT) as FiltersSelection
        assertEquals(listOf("Ticket"), selection.bookingFilterList.map { it.name })

        shadowOf(bookings).receiveResult(request, Activity.RESULT_OK, result)
        // Only the two Ticket bookings stay, listed in this order.
        waitUntil(state = { bookings.rows() }) { bookings.rows() == listOf("Franco Ricci", "Giulia Verdi") }

        bookings.findViewById<View>(R.id.filterBtn)!!.performClick()
        val again = shadowOf(bookings).peekNextStartedActivityForResult().intent
        val chosen = bookings.follow<FiltersActivity>().get()
        // Clearing all and then applying returns a selection that brings back all seven bookings.
        chosen.findViewById<View>(R.id.btnClearAll)!!.performClick()
        chosen.findViewById<View>(R.id.btnApplyFilters)!!.performClick()
        shadowOf(bookings).receiveResult(again, Activity.RESULT_OK, shadowOf(chosen).resultIntent)
        waitUntil(state = { bookings.list().adapter!!.itemCount }) { bookings.list().adapter!!.itemCount == 7 }
    }

    @Test
    fun aCheckInIsStoredAndTheBookingShowsCheckedInAndComplete() {
        val bookings = host.openBookings(host.event(1001)).get()
        host.pick(bookings, "Giulia")
        val checkIn = bookings.follow<BookingsCheckInActivity>().get()
        // The stepper's third child is tapped below to add a check-in.
        val stepper = checkIn.findViewById<android.view.ViewGroup>(R.id.llStapper)!!
        // Confirming before any check-in is added leaves the screen open.
        checkIn.findViewById<View>(R.id.btnConfirm)!!.performClick()
        waitUntil { true }
        assertTrue(!checkIn.isFinishing)

        stepper.getChildAt(2).performClick()
        // One tap raises the counter to 1.
        waitUntil { checkIn.text(R.id.checkinCounter) == "1" }
        checkIn.findViewById<View>(R.id.btnConfirm)!!.performClick()
        waitUntil { checkIn.isFinishing }

        // The list screen's counter and the row's count then show the check-in, and the row marks
        // the booking complete.
        waitUntil { bookings.text(R.id.checkinCounter).contains("1") }
        val row = bookings.list().findViewHolderForAdapterPosition(0)!!.itemView
        waitUntil { row.findViewById<TextView>(R.id.tvCheckins)!!.text.startsWith("1") }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.bookingComplete)!!.visibility)
    }

    @Test
    fun aRefundAsksForConfirmationCallsTheBackendAndASecondOneShowsItsError() {
        // Refunds must be enabled in the settings for the refund button to show.
        host.data.preferences.setRefundActive(true)
        val bookings = host.openBookings(host.event(1001)).get()
        host.pick(bookings, "Giulia")
        val checkIn = bookings.follow<BookingsCheckInActivity>().get()
        val refundBtn = checkIn.findViewById<View>(R.id.channelsBtn)!!
        assertEquals(View.VISIBLE, refundBtn.visibility)
        refundBtn.performClick()
        val intent = shadowOf(checkIn).nextStartedActivity

        // Each call builds a new RefundActivity from the same intent, recreated if asked. It types
        // a reason, taps refund and accepts the confirmation. It then waits until the dialog's
        // message is no longer the confirmation text and returns that message.
        fun refund(recreated: Boolean = false): String {
            val screen = org.robolectric.Robolectric.buildActivity(RefundActivity::class.java, intent).setup()
            val refund = (if (recreated) screen.recreate() else screen).get()
            refund.findViewById<EditText>(R.id.et_refund_message)!!.setText("Band cancelled")
            refund.findViewById<View>(R.id.btnRefund)!!.performClick()
            Dialogs.latest().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { Dialogs.latestMessage() != refund.getString(R.string.dialog_refund_body) }
            return Dialogs.latestMessage()
        }
        assertEquals(host.app.getString(R.string.dialog_refund_successful), refund())
        // After the first refund, the check-in view model reads the booking as cancelled.
        assertTrue(checkIn.viewModel.isBookingCancelled())
        // A second refund of the same booking shows the backend's error message.
        assertEquals("Booking 9002 is already refunded", refund())
        // A rotated screen keeps its view model, whose calls still reach the backend.
        assertEquals("Booking 9002 is already refunded", refund(recreated = true))
    }
}
