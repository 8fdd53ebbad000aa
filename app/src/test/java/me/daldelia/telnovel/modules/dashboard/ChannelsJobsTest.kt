/*
 * Drives two check-in flows through the real screens against the test backend, starting from the
 * signed-in state that DashboardHost sets up for venue 101. Each test opens event 1001's bookings
 * screen and taps a button. It builds the started screen from its intent with follow, then drives
 * it with clicks and Dialogs.enter. After every step it polls with waitUntil, so the main looper
 * runs and background work can land. The last assertions read the counters on the screen that
 * started the flow, which shows that the confirmed check-ins reach it.
 */
package me.daldelia.telnovel.modules.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.follow
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.waitUntil
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsActivity
import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInActivity
import me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelsJobsTest {
    private val host = DashboardHost()

    @After
    fun stop() = host.stop()

    /**
     * The !! fails with a NullPointerException, not an assertion, when the id is missing from the
     * current layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aChannelCheckInOfThreeRaisesTheChannelsCountAndTheEventsCounter() {
        val bookings = host.openBookings(host.event(1001)).get()
        bookings.findViewById<View>(R.id.channelsBtn)!!.performClick()
        val channels = bookings.follow<ChannelsActivity>().get()
        val list = channels.findViewById<RecyclerView>(R.id.rv_channels_container)!!
        // The state lambda only feeds the timeout message, with the item count and the network
        // state. Event 1001 is expected to list three channels.
        waitUntil(state = { "${list.adapter!!.itemCount} ${channels.viewModel.networkState.value}" }) { list.adapter!!.itemCount == 3 }
        // "PROMO" narrows the three rows to one, which the next assertions expect to be Promoter
        // Luca with zero check-ins.
        channels.findViewById<EditText>(R.id.etSearchQuery)!!.setText("PROMO")
        waitUntil { list.adapter!!.itemCount == 1 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Promoter Luca", row.findViewById<TextView>(R.id.line1)!!.text.toString())
        assertEquals("0", row.findViewById<TextView>(R.id.counter)!!.text.toString())

        row.performClick()
        val checkIn = channels.follow<ChannelsCheckInActivity>().get()
        checkIn.findViewById<View>(R.id.checkinCounter)!!.performClick()
        // Tapping the counter opens the number dialog, and entering 3 sets the counter in one step
        // rather than by three plus taps.
        Dialogs.enter("3")
        waitUntil { checkIn.text(R.id.checkinCounter) == "3" }
        checkIn.findViewById<View>(R.id.btnConfirm)!!.performClick()
        // Waiting for isFinishing makes sure the confirm has run before the counters on the
        // channels screen are polled.
        waitUntil { checkIn.isFinishing }

        // The row's counter and the screen's summary update on the open channels screen, without
        // rebuilding it.
        waitUntil { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.counter)!!.text == "3" }
        waitUntil { channels.text(R.id.checkinCounter) == "3 checked in" }
    }

    @Test
    fun aWelleVoCheckInWithTheEventsExtraPriceIsStoredAndCounted() {
        val bookings = host.openBookings(host.event(1001)).get()
        bookings.findViewById<View>(R.id.showupBtn)!!.performClick()
        val walkIn = bookings.follow<WelleVoCheckInActivity>().get()
        val buttons = walkIn.findViewById<ViewGroup>(R.id.ll_showUpSelectorLayout)!!
        // First button of the selector layout's second row group, the one whose label then shows
        // the entered extra price.
        val extra = (buttons.getChildAt(1) as ViewGroup).getChildAt(0)
        extra.findViewById<View>(R.id.btnSelector)!!.performClick()
        Dialogs.enter("12.5")
        waitUntil { extra.findViewById<TextView>(R.id.line1)!!.text.toString().contains("12.5") }
        val stepper = walkIn.findViewById<ViewGroup>(R.id.ll_stapper)!!
        // The stepper's third child adds one per tap: one tap gives 1, a second gives 2.
        stepper.getChildAt(2).performClick()
        waitUntil { walkIn.text(R.id.checkinCounter) == "1" }
        stepper.getChildAt(2).performClick()
        waitUntil(state = { walkIn.text(R.id.checkinCounter) }) { walkIn.text(R.id.checkinCounter) == "2" }
        walkIn.findViewById<View>(R.id.btnConfirm)!!.performClick()
        waitUntil { walkIn.isFinishing }
        // The two walk-in check-ins show in the summary of the bookings screen that opened the
        // walk-in page.
        waitUntil { bookings.text(R.id.checkinCounter) == "2 checked in" }
    }
}
