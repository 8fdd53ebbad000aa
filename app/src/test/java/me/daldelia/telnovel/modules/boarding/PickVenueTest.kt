/*
 * Exercises the boarding activity's routing and the city-then-venue picker against the stub
 * backend. Each test takes the intent boarding recorded, builds the next screen from it, and
 * returns the picker's result to boarding with receiveResult. It then follows the events intent
 * that boarding starts next. Other tests cover a failed load with retry, the single-venue
 * shortcut, and a venue delivered by newIntent while an earlier venue is still being opened.
 */
package me.daldelia.telnovel.modules.boarding

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.R
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.Screens.waitFor
import me.daldelia.telnovel.Screens.waitUntil
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.modules.dashboard.events.EventsActivity
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/** From the launcher, a logged-in user with no saved venue picks a city and a venue. */
@RunWith(RobolectricTestRunner::class)
class PickVenueTest {
    /**
     * This is a var because the load-failure test replaces the stopped backend with a new one on
     * the same port.
     */
    private var backend = TestHost.startBackend()

    @After
    fun stop() = backend.stop()

    /**
     * Reads the text of view id in the row-th child; rows are children only once laid out, so only
     * bound rows can be read.
     */
    private fun RecyclerView.rowText(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun pickCityThenVenueThenTheVenuesEventsShow() {
        Screens.logIn("staff@venue.example")
        val boarding = Robolectric.buildActivity(BoardingActivity::class.java).setup().get()
        // With a log-in but no saved venue, boarding starts the picker for a result.
        val toPicker = waitFor("the picker") { shadowOf(boarding).nextStartedActivityForResult }
        assertEquals(PickerActivity::class.java.name, toPicker.intent.component!!.className)

        val picker = Robolectric.buildActivity(PickerActivity::class.java, toPicker.intent).setup().get()
        // The first list holds the cities, awaited until both rows are laid out.
        val cities = waitFor("the cities") { picker.findViewById<RecyclerView>(R.id.rv_container)?.takeIf { it.childCount == 2 } }
        val cityNames = (0..1).map { cities.rowText(it, R.id.line1) }
        assertEquals(setOf("Roma", "Milano"), cityNames.toSet())
        // Rows are clicked by name because their order is not fixed.
        cities.getChildAt(cityNames.indexOf("Roma")).performClick()
        val venues = waitFor("Roma's venues") {
            // The venues appear in a different RecyclerView under the same id, so the cities
            // instance is excluded to avoid reading the old list.
            picker.findViewById<RecyclerView>(R.id.rv_container)?.takeIf { it !== cities && it.childCount == 2 }
        }
        val venueNames = (0..1).map { venues.rowText(it, R.id.line1) }
        assertEquals(setOf("Club Aurora", "Teatro Verde"), venueNames.toSet())
        venues.getChildAt(venueNames.indexOf("Club Aurora")).performClick()
        // Choosing a venue ends the picker with its result.
        waitUntil("the picker to return its venue") { picker.isFinishing }

        // The picker's code and data go to boarding by hand, matched against the recorded request
        // intent.
        shadowOf(boarding).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val toEvents = waitFor("the events list") { shadowOf(boarding).nextStartedActivity }
        assertEquals(EventsActivity::class.java.name, toEvents.component!!.className)
        // Besides starting the events list, boarding has saved the picked venue as the current
        // one.
        assertEquals(101, Screens.preferences.getVenueId())

        val events = Robolectric.buildActivity(EventsActivity::class.java, toEvents).setup().get()
        val list = waitFor("the events") { events.findViewById<RecyclerView>(R.id.rv_events_container)?.takeIf { it.childCount > 0 } }
        assertEquals("Aurora Opening Night", list.rowText(0, R.id.tvEventName))
        // The views text only has to contain 400, so any formatting around the number passes; day,
        // month and bookings only have to be filled.
        assertTrue(list.rowText(0, R.id.tvViews).contains("400"))
        assertTrue(listOf(R.id.tvDay, R.id.tvMonth, R.id.tvBookings).all { list.rowText(0, it).isNotBlank() })
    }

    @Test
    fun aFailedLoadShowsTheErrorLayoutAndItsRetryLoadsAgain() {
        Screens.logIn("staff@venue.example")
        // The port is kept so a new backend can come up at the same address the app is calling.
        val port = backend.port()
        backend.stop()
        val picker = Robolectric.buildActivity(PickerActivity::class.java).setup().get()
        // With no backend the load fails, and the error layout's action button is returned once it
        // is shown.
        val retry = waitFor("the error layout") { picker.findViewById<Button>(R.id.actionBtn)?.takeIf { it.isShown } }

        backend = StubBackend.start(port)
        // A new log-in precedes the retry, against the backend now listening on the old port.
        Screens.logIn("staff@venue.example")
        retry.performClick()
        // The retry loads the two cities again.
        waitUntil("the cities") { picker.findViewById<RecyclerView>(R.id.rv_container)!!.childCount == 2 }
    }

    @Test
    fun aUserWithOneCityAndOneVenueGetsItWithoutThePicker() {
        // This user has one city with one venue, so boarding skips the picker.
        Screens.logIn("solo@venue.example")
        val boarding = Robolectric.buildActivity(BoardingActivity::class.java).setup().get()
        val toEvents = waitFor("the events list") { shadowOf(boarding).nextStartedActivity }
        assertEquals(EventsActivity::class.java.name, toEvents.component!!.className)
        // Exactly one screen was started.
        assertNull(shadowOf(boarding).nextStartedActivity)
        assertEquals(301, Screens.preferences.getVenueId())
        // The preference records the single-venue case.
        assertTrue(Screens.preferences.isSingleVenueUser())
    }

    @Test
    fun aVenueArrivingWhileAnotherSyncsOpensItsEventsOnlyOnceTheOldSessionHasEnded() {
        Screens.logIn("staff@venue.example")
        // With a venue already saved, boarding opens that venue's events at once.
        Screens.preferences.setVenue(Venue(102, "Teatro Verde"))
        val boarding = Robolectric.buildActivity(BoardingActivity::class.java).setup()
        waitFor("Teatro Verde's events") { shadowOf(boarding.get()).nextStartedActivity }

        // A second venue arrives as the extra a picker result carries, while the first venue's
        // session is still live.
        boarding.newIntent(Intent().putExtra("Extra_result_venue", Venue(101, "Club Aurora")))
        // Nothing starts right away: the new events list waits until the old session has ended.
        assertNull(shadowOf(boarding.get()).nextStartedActivity)
        val toEvents = waitFor("Club Aurora's events") { shadowOf(boarding.get()).nextStartedActivity }
        assertEquals(EventsActivity::class.java.name, toEvents.component!!.className)
        // Only one events screen opens for the new venue, and that venue is the one saved.
        assertNull(shadowOf(boarding.get()).nextStartedActivity)
        assertEquals(101, Screens.preferences.getVenueId())
    }
}
