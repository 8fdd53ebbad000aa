/*
 * Drives ScanActivity end to end from a DashboardHost for the given venue. openScanner grants the
 * camera, opens the event's bookings screen and follows its scan button. present hides every
 * result layout, shows a code to the BarcodeView and waits for the expected layout, so a result
 * left over from an earlier code cannot satisfy the wait. The second test uses venue 102's event
 * 1101, whose codes the backend accepts or rejects, as the test name states.
 */
package me.daldelia.telnovel.modules.dashboard

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.bobekos.bobek.scanner.BarcodeView
import io.realm.Realm
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.realm.checkins.Bookings_Cancelled
import me.daldelia.telnovel.data.network.realm.RealmManager
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.follow
import me.daldelia.telnovel.modules.dashboard.DashboardHost.Companion.waitUntil
import me.daldelia.telnovel.modules.dashboard.scans.ScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {
    private var host: DashboardHost? = null

    @After
    fun stop() { host?.stop() }

    private fun openScanner(venueId: Int, eventId: Int): ScanActivity {
        val host = DashboardHost(venueId).also { this.host = it }
        // Camera permission is granted before the scan screen is built.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        // The beeps: the host's media player plays any sound it is given.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo() }
        val bookings = host.openBookings(host.event(eventId)).get()
        bookings.findViewById<View>(R.id.scanBtn)!!.performClick()
        return bookings.follow<ScanActivity>().get()
    }

    private fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Holds the code in front of the camera and waits for the screen to show the layout of its result. */
    private fun ScanActivity.present(code: String, layout: Int) {
        // All four layouts are hidden first, so shown(layout) can only turn true from this code's
        // result.
        listOf(R.id.scan_result_success_layout, R.id.scan_result_not_valid_layout,
                R.id.scan_result_already_scanned_layout, R.id.scan_result_already_refunded_layout)
                .forEach { findViewById<View>(it)!!.visibility = View.GONE }
        findViewById<BarcodeView>(R.id.barcodeView)!!.present(code)
        waitUntil { shown(layout) }
    }

    @Test
    fun codesPresentedToTheScannerAreCheckedInOnceAndUnknownOnesAreNotValid() {
        val scan = openScanner(101, 1001)
        // Booking 9004 was refunded on another device: its cancellation is in the synced Realm.
        Realm.getInstance(host!!.data.realmManager.getCheckInsConfig()).apply {
            // Writes the cancellation in a transaction under venue 101's partition key, then
            // closes the instance.
            executeTransaction { it.insertOrUpdate(Bookings_Cancelled(9004, 1001, RealmManager.getPartitionKey(101))) }
            close()
        }
        scan.present("QR-1004", R.id.scan_result_already_refunded_layout)
        // Called directly so the refunded layout stays visible; the assertion after the wait shows
        // that the success result hides it.
        scan.findViewById<BarcodeView>(R.id.barcodeView)!!.present("QR-1003")
        waitUntil { scan.shown(R.id.scan_result_success_layout) }
        assertFalse(scan.shown(R.id.scan_result_already_refunded_layout))
        assertEquals("Valid ticket", scan.text(R.id.scanResult))
        // The summary counter updates after the success layout shows, so it is polled separately.
        waitUntil { scan.text(R.id.checkInsCounter) == "1 checked in" }

        // The lower-case code still reads as already scanned, so the match here ignores case.
        scan.present("qr-1003", R.id.scan_result_already_scanned_layout)
        assertTrue(scan.text(R.id.alreadyScanned).startsWith("Already scanned at "))
        scan.present("QR-0000", R.id.scan_result_not_valid_layout)

        // The flash button turns the BarcodeView's flash on, and close finishes the screen.
        scan.findViewById<View>(R.id.btnFlashFragment)!!.performClick()
        assertTrue(scan.findViewById<BarcodeView>(R.id.barcodeView)!!.isFlashOn)
        scan.findViewById<View>(R.id.btnCloseFragment)!!.performClick()
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aSiaeEventsCodesGoToTheBackendWhichAcceptsOrRejectsThem() {
        val scan = openScanner(102, 1101)
        // The backend accepts QR-2001 once; the same code a second time shows the not-valid
        // layout.
        scan.present("QR-2001", R.id.scan_result_success_layout)
        assertEquals("Check-in done for ticket QR-2001", scan.text(R.id.scanResult))
        scan.present("QR-2001", R.id.scan_result_not_valid_layout)
    }
}
