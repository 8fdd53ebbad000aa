/*
 * Feeds codes straight to ScanEngine for event 1001 and checks the result type of each. The engine
 * is built lazily. Opening the bookings screen first loads the bookings, then a created but not
 * set-up ScanActivity supplies the repository through its view-model factory. scan calls
 * processScannedCode and polls until the callback delivers a result. Helpers that change state,
 * such as a check-in by hand, touch engine first so that setup has already run.
 */
package me.daldelia.telnovel.modules.dashboard

import android.content.Intent
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.waitUntil
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundActivity
import me.daldelia.telnovel.modules.dashboard.scans.ScanActivity
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType.ALREADY_REFUNDED
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType.ALREADY_SCANNED
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType.LIMITS_REACHED
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType.NOT_VALID
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType.SUCCESSFUL
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType.VALID_FROM_NOT_REACHED
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType.VALID_UNTIL_EXCEED
import me.daldelia.telnovel.modules.dashboard.scans.strategy.ScanEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each result branch of ScanEngine, on event 1001's seed bookings. */
@RunWith(RobolectricTestRunner::class)
class ScanEngineRulesTest {
    private val host = DashboardHost()
    /**
     * Read on first use, after the host has finished its constructor.
     */
    private val event by lazy { host.event(1001) }

    @After
    fun stop() = host.stop()

    /**
     * An intent with the event extra; the refund and check-in screens add their own extras to it.
     */
    private fun extras(cls: Class<*>) = Intent(host.app, cls).putExtra("extraEvent", event)

    private val engine by lazy {
        host.openBookings(event)
        // Only create runs, because the activity is needed just for its view-model factory.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, extras(ScanActivity::class.java)).create().get()
        ScanEngine(host.app, scan.scanViewModelFactory.create(event).repo, event)
    }

    private fun scan(code: String): ScanResultData {
        var result: ScanResultData? = null
        engine.processScannedCode(code) { result = it }
        waitUntil { result != null }
        // waitUntil throws after 30 seconds if the callback never fires, so the !! only follows a
        // delivered result.
        return result!!
    }

    /** Check-ins staff add by hand on the booking's check-in page. */
    private fun checkInByHand(bookingId: Int, count: Int) {
        // Touching engine opens the bookings screen first, so host.stored can read booking 9004.
        engine
        val booking = host.stored(1001).getValue(bookingId)
        val vm = Robolectric.buildActivity(BookingsCheckInActivity::class.java,
                extras(BookingsCheckInActivity::class.java).putExtra("extraBooking", booking)).setup().get().viewModel
        vm.addCheckInsToSelectedBtn(count)
        // Waits until the total shows the added count before confirming, so the count is stored.
        waitUntil { vm.totalCheckInsCount.value == count }
        // Confirm is called on the view model with a new View built on the app context.
        vm.didUserClickedConfirmBtn(android.view.View(host.app))
    }

    @Test
    fun aValidCodeIsCheckedInOnceThenReportedAsAlreadyScanned() {
        // QR-1003 belongs to booking 9002, and the first scan checks it in once, so its check-ins
        // are 1.
        val valid = scan("QR-1003")
        assertEquals(SUCCESSFUL, valid.resultType)
        assertEquals(listOf(9002, 1), listOf(valid.booking!!.id, valid.booking!!.checkIns))
        assertEquals("Giulia Verdi", valid.nominativeAttendee!!.let { "${it.firstName} ${it.lastName}" })
        val again = scan("QR-1003")
        assertEquals(ALREADY_SCANNED, again.resultType)
        // The repeat reports when the first check-in happened, as two digits, a colon and two
        // digits.
        assertTrue(again.createdAt.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun codesOutsideTheirCheckInTimesAreRefused() {
        // QR-1005 is past its until time and QR-1006 is before its from time.
        assertEquals(VALID_UNTIL_EXCEED, scan("QR-1005").resultType)
        assertEquals(VALID_FROM_NOT_REACHED, scan("QR-1006").resultType)
    }

    @Test
    fun aCodePastItsBookingsPassesReachesTheLimit() {
        // One check-in by hand on booking 9004 comes first, so the later scan of its code hits the
        // limit and sets limitsReached.
        checkInByHand(9004, 1)
        val past = scan("QR-1004")
        assertEquals(listOf(LIMITS_REACHED, true), listOf(past.resultType, past.limitsReached))
    }

    @Test
    fun aRefundedBookingsCodeAndAnUnknownCodeAreNotCheckedIn() {
        // Refund is switched on in preferences before the refund screen is built.
        host.data.preferences.setRefundActive(true)
        engine // the bookings screen has downloaded the bookings and opened the check-ins Realm
        val refund = Robolectric.buildActivity(RefundActivity::class.java, Intent(host.app, RefundActivity::class.java)
                .putExtra("extraBooking", host.stored(1001).getValue(9002)).putExtra("extraEventId", 1001).putExtra("extraVenueId", 101))
                .setup().get()
        var refunded = false
        // A fresh view model from the screen's factory, whose success hook sets a flag the test
        // waits on.
        refund.refundViewModelFactory.create(host.stored(1001).getValue(9002), 1001, 101).apply {
            shouldDisplaySuccessResultDialog = { refunded = true }
            doRefund("")
        }
        waitUntil { refunded }
        // After the refund, the code that succeeds in the first test reads ALREADY_REFUNDED; an
        // unknown code reads NOT_VALID.
        assertEquals(ALREADY_REFUNDED, scan("QR-1003").resultType)
        assertEquals(NOT_VALID, scan("QR-0000").resultType)
    }
}
