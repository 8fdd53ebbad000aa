/*
 * Starts the offline-payment screen with an event and a booking fetched from the stub backend,
 * passed in as intent extras. A separately built Retrofit client fetches them. Tests then confirm,
 * cancel or only read the screen, and check the texts shown and what was written to the Realm file
 * for venue 101. Removing the venue from the event is how the error path is reached.
 */
package me.daldelia.telnovel.modules.bookings.registerOfflinePayment

import app.addguest.AddGuestServices
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.runBlocking
import me.daldelia.telnovel.NetworkModels
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.TestData
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.TestMetadata
import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.data.database.model.sync.BookingRealmSync
import me.daldelia.telnovel.data.network.RetrofitBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Register an offline payment: started with a booking of an event, as the backend sends them. */
@RunWith(RobolectricTestRunner::class)
class RegisterOfflinePaymentActivityTest {
    /**
     * AddGuestServices is reset as soon as the backend starts, before any screen runs.
     */
    private val backend = TestHost.startBackend().also { AddGuestServices.reset() }
    private val app = RuntimeEnvironment.getApplication()
    private val data = TestData(app)

    @After
    fun stop() = backend.stop()

    private fun open(bookingId: Int, withVenue: Boolean = true): RegisterOfflinePaymentActivity {
        // A client of its own, built from the test data's event and token stores, fetches the
        // event and the booking directly.
        val api = RetrofitBuilder(data.events, data.tokens, TestMetadata, "https://core.example/".toHttpUrl(), false)
            .retrofit.create(NetworkModels::class.java)
        Screens.logIn("staff@venue.example", data)
        val (event, booking) = runBlocking {
            // single fails the test unless there is exactly one event 1001 and exactly one booking
            // with the given id.
            api.events(7, 101).data.single { it.id == 1001 } to api.bookings(1001).data.single { it.id == bookingId }
        }
        // Clearing the event's venue before it goes into the intent sets up the failure case.
        if (!withVenue) event.venue = null
        val intent = Intent(app, RegisterOfflinePaymentActivity::class.java)
            .putExtra(RegisterOfflinePaymentActivity.BOOKING_EXTRA, booking)
            .putExtra(RegisterOfflinePaymentActivity.EVENT_EXTRA, event)
        return Robolectric.buildActivity(RegisterOfflinePaymentActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Opens the venue 101 Realm file with the synced schema and finds the bookings stored under
     * the given id; an empty result means nothing was written.
     */
    private fun stored(bookingId: Int) = Realm.open(
        RealmConfiguration.Builder(RealmSyncManager.SYNCED_SCHEMA).name("venue_101.realm").build()
    ).query(BookingRealmSync::class, "_id == $0", bookingId).find()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun confirmStoresTheBookingAsPaidOfflineAndShowsTheUpdatedStatus() {
        // Booking 9004 is not prepaid, so the screen asks for its €10.00 at the door.
        val screen = open(9004)
        assertEquals("SPECIAL DEAL", screen.binding.titleView.text.toString())
        assertEquals("Due at the door: €10.00", screen.binding.detailView.text.toString())
        assertEquals("Collect €10.00 from the guest, then register the payment.", screen.binding.countView.text.toString())

        // The secondary button confirms; the idle lets the write and the screen's update run.
        screen.binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val record = stored(9004).single()
        // The record is written in the venue's partition.
        assertEquals("venue_101", record._partition)
        assertTrue(record.isOfflinePaid)
        // Once the payment is registered, the confirm button is disabled.
        assertFalse(screen.binding.secondaryButton.isEnabled)
        assertTrue("Payment registered: the booking is paid." in screen.window.decorView.texts())
    }

    @Test
    fun anEventWithoutAVenueStoresNothingAndShowsTheError() {
        val screen = open(9004, withVenue = false)
        screen.binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Without a venue nothing is stored, and only the failure message shows.
        assertTrue(stored(9004).isEmpty())
        val texts = screen.window.decorView.texts()
        assertTrue("The payment could not be registered." in texts)
        assertFalse("Payment registered: the booking is paid." in texts)
    }

    /**
     * The status multiplies the per-ticket price by the quantity: for booking 9003, 4 × €200 =
     * €800.00.
     */
    @Test
    fun aBookingOfSeveralTicketsShowsThePerTicketPriceTimesTheQuantity() {
        // 9003: four VIP tables at €200 each, paid online.
        assertEquals("Already paid online: €800.00", open(9003).binding.statusView.text.toString())
    }

    @Test
    fun cancelClosesTheScreenWithNothingStored() {
        val screen = open(9005)
        // The primary button cancels; the screen finishes and writes nothing.
        screen.binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertTrue(stored(9005).isEmpty())
    }
}
