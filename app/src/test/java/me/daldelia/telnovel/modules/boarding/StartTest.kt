/*
 * Checks the launcher's routing: BoardingActivity is set up, and the screen it starts next is
 * built and inspected. With no stored log-in that screen is the session screen; with a stored
 * log-in and venue it is the events list, which then loads its events.
 */
package me.daldelia.telnovel.modules.boarding

import android.app.Activity
import android.os.Looper
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.modules.dashboard.events.EventsActivity
import me.daldelia.telnovel.modules.session.SessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start through the real Hilt graph: the launcher activity routes by the stored log-in and venue. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = TestHost.startBackend()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    /**
     * Idles the main looper so boarding's start request is recorded, takes the next started intent
     * from the application's shadow, and sets up an activity of the class that intent names.
     */
    private fun nextScreen(): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    @Test
    fun withNoStoredLogInTheLoginScreenShows() {
        Robolectric.buildActivity(BoardingActivity::class.java).setup()
        assertEquals(SessionActivity::class.java, nextScreen().javaClass)
    }

    @Test
    fun withAStoredLogInAndVenueTheVenuesEventsShow() {
        Screens.logIn("staff@venue.example")
        // A saved venue keeps boarding from starting the picker.
        Screens.preferences.setVenue(Venue(101, "Club Aurora"))
        Robolectric.buildActivity(BoardingActivity::class.java).setup()
        val events = nextScreen() as EventsActivity
        Screens.waitUntil("the events") { events.binding.rvEventsContainer.adapter!!.itemCount > 0 }
    }
}
