package me.daldelia.telnovel.modules.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.TestData
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.repository.EventsDownloader
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as the login, picker and events screens leave it: the staff user signed in (user saved),
 * city and venue picked, the venue's events downloaded. The dashboard screens start from there.
 */
class DashboardHost(val venueId: Int = 101) {
    val backend = TestHost.startBackend()
    val app = RuntimeEnvironment.getApplication()
    val data = TestData(app)

    init {
        Screens.logIn("staff@venue.example", data)
        Screens.pickVenue(data, venueId)
        val done = CountDownLatch(1)
        EventsDownloader(data.api, data.eventsStore, data.errorHelper, Schedulers.trampoline(), Schedulers.trampoline())
                .downloadEvents(venueId, 0, 50, null, Schedulers.trampoline(), { done.countDown() }, { throw it })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        data.realmManager.initRealmSync(venueId) {}
        waitUntil { true }
    }

    /** The event as the events screen hands it to the bookings screen (read from the events store). */
    fun event(id: Int): Event =
            data.eventsStore.getEventsListObservable("").timeout(10, TimeUnit.SECONDS).blockingFirst().first { it.id == id }

    fun stop() = backend.stop()

    /** The bookings screen of the event, opened as the events screen opens it, once its list shows. */
    fun openBookings(event: Event): ActivityController<BookingsActivity> {
        val controller = Robolectric.buildActivity(BookingsActivity::class.java,
                Intent(app, BookingsActivity::class.java).putExtra("extraEvent", event)).setup()
        waitUntil { controller.get().list().adapter!!.itemCount > 0 }
        return controller
    }

    /** Narrows the bookings list to one attendee and taps the row, as staff open a booking's check-in page. */
    fun pick(activity: BookingsActivity, attendee: String): Intent {
        activity.findViewById<android.widget.EditText>(me.daldelia.telnovel.R.id.etSearchQuery)!!.setText(attendee)
        waitUntil { activity.list().adapter!!.itemCount == 1 && activity.list().findViewHolderForAdapterPosition(0) != null }
        activity.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return shadowOf(activity).peekNextStartedActivity()
    }

    /** The event's bookings as the store lists them (with their check-ins), by id. */
    fun stored(eventId: Int): Map<Int, Booking> {
        return data.bookings.getBookingsListObservable(eventId, "", null).timeout(10, TimeUnit.SECONDS)
                .blockingFirst().associateBy { it.id }
    }

    companion object {
        /** Runs the main looper (and lets the Realm and network threads work) until the condition holds. */
        fun waitUntil(seconds: Long = 30, state: () -> Any? = { null }, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${seconds}s; state: ${state()}")
                Thread.sleep(20)
            }
        }

        fun Activity.list(): RecyclerView = findViewById<RecyclerView>(me.daldelia.telnovel.R.id.rv_bookings_container)!!

        /** The screen the activity started last, built from the intent it started it with. */
        inline fun <reified A : Activity> Activity.follow(): ActivityController<A> {
            val intent = shadowOf(this).nextStartedActivity
            return Robolectric.buildActivity(A::class.java, intent).setup()
        }
    }
}

/** The dialogs the screens show (DialogDisplay's AlertDialogs). */
object Dialogs {
    fun latest(): androidx.appcompat.app.AlertDialog =
            org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    fun latestMessage(): String = latest().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    /** Types into the dialog's number field and confirms. */
    fun enter(text: String) {
        fun find(view: android.view.View): android.widget.EditText? = when (view) {
            is android.widget.EditText -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(latest().window!!.decorView)!!.setText(text)
        latest().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
