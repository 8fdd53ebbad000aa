/*
 * Checks, with the stub backend's seven bookings of event 1001, which bookings the check-in view
 * model counts as refundable and as complete. It also checks how the repository's list query
 * narrows by name, booking type and channel. Each test first opens the event's bookings and then
 * reads the stored bookings back by id.
 */
package me.daldelia.telnovel.modules.dashboard

import android.content.Intent
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.waitUntil
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The rules the bookings jobs rest on: completion, refundability, and the list's search and filter queries. */
@RunWith(RobolectricTestRunner::class)
class BookingRulesTest {
    private val host = DashboardHost()
    /**
     * Lazy, so the event is fetched only when a test first uses it, after the host is built.
     */
    private val event by lazy { host.event(1001) }

    @After
    fun stop() = host.stop()

    /**
     * Builds a fresh check-in screen per booking; its view model is the object under test.
     */
    private fun checkIn(booking: Booking) = Robolectric.buildActivity(BookingsCheckInActivity::class.java,
            Intent(host.app, BookingsCheckInActivity::class.java).putExtra("extraEvent", event).putExtra("extraBooking", booking))
            .setup().get().viewModel

    @Test
    fun refundableOnlyWhenSettingsAllowAndTheBookingIsPaidPrepaidNotType6AndNotCancelled() {
        host.openBookings(event)
        val bookings = host.stored(1001)
        // With refunds off in the settings, even a paid prepaid booking is not refundable.
        assertEquals(false, checkIn(bookings.getValue(9002)).isBookingRefundable())
        host.data.preferences.setRefundActive(true)
        // 9001 and 9006 are free, 9003 is type 6, 9004 is not prepaid. (9007's cancellation reaches the app
        // only through the synced check-ins Realm, so it is left out here.)
        val refundable = bookings.values.filter { it.id != 9007 && checkIn(it).isBookingRefundable() }.map { it.id }.sorted()
        // Of the remaining bookings, only 9002 and 9005 meet every condition.
        assertEquals(listOf(9002, 9005), refundable)
    }

    @Test
    fun completeWhenEveryPassIsCheckedInOrTheOfferAllowsOverbooking() {
        host.openBookings(event)
        val bookings = host.stored(1001)
        // Before any check-in, only 9003 counts as complete.
        assertEquals(listOf(9003), bookings.values.filter { checkIn(it).isCheckedInCompleted() }.map { it.id })
        val giulia = checkIn(bookings.getValue(9002))
        // One plus and a confirm check in one pass of 9002, which then reads as complete when
        // rebuilt from storage.
        giulia.didUserClickedOnPlusBtn()
        waitUntil { giulia.totalCheckInsCount.value == 1 }
        giulia.didUserClickedConfirmBtn(android.view.View(host.app))
        assertEquals(true, checkIn(host.stored(1001).getValue(9002)).isCheckedInCompleted())
    }

    @Test
    fun theListMatchesAttendeeNamesIgnoringCaseAndTheChosenTypesAndChannels() {
        host.openBookings(event)
        fun ids(query: String, filters: FiltersSelection?) = host.data.bookings.getBookingsListObservable(1001, query, filters)
                .timeout(10, TimeUnit.SECONDS).blockingFirst().map { it.id }
        // An empty query with an empty selection returns all seven bookings.
        assertEquals(7, ids("", FiltersSelection()).size)
        assertEquals(listOf(9002), ids("gIuLiA", null))
        // Matching ignores case, and a query may run across the space from the first name into the
        // surname.
        assertEquals(listOf(9005), ids("eLeNa g", null))
        val ticket = host.data.bookings.getBookingFiltersListObservable(1001).blockingFirst().filter { it.name == "Ticket" }
        val doorFilter = host.data.bookings.getChannelFiltersListObservable(1001).blockingFirst().filter { it.name == "Door" }
        // A chosen booking type keeps only bookings of that type, in the list's own order rather
        // than by id.
        assertEquals(listOf(9007, 9002), ids("", FiltersSelection(ticket.toMutableList())))
        assertEquals(listOf(9004, 9001), ids("", FiltersSelection(channelFilterList = doorFilter.toMutableList())))
        // Type and channel filters combine: no booking here is both of the Ticket type and on the
        // Door channel, so the list is empty.
        assertEquals(emptyList<Int>(), ids("", FiltersSelection(ticket.toMutableList(), doorFilter.toMutableList())))
    }
}
