/*
 * Covers a 401 on a signed-in session. Before each test the events screen loads for venue 101,
 * then the stub backend expires the access tokens so the screen's next backend call is refused.
 * Pausing and resuming the screen brings that call about, and whether the stored refresh token is
 * known decides the outcome.
 */
package me.daldelia.telnovel.modules.base

import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.Screens.waitFor
import me.daldelia.telnovel.Screens.waitUntil
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.dashboard.events.EventsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A 401 whose token refresh fails logs the user out from the screen that is open. */
@RunWith(RobolectricTestRunner::class)
class ForcedLogOutTest {
    /**
     * A new backend per test instance, stopped after each test.
     */
    private val backend = TestHost.startBackend()
    private lateinit var events: ActivityController<EventsActivity>

    @Before
    fun open() {
        Screens.logIn("staff@venue.example")
        Screens.preferences.setVenue(Venue(101, "Club Aurora"))
        events = Robolectric.buildActivity(EventsActivity::class.java).setup()
        waitUntil("the events") { events.get().binding.rvEventsContainer.adapter!!.itemCount > 0 }
        // Tokens expire only after the list has loaded, so the setup's own load is not refused.
        backend.expireAccessTokens()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aFailedRefreshWipesTheUserAndReturnsToBoarding() {
        // A refresh token the backend does not know makes the refresh fail.
        Screens.tokens.saveRefreshToken("no-such-token")
        events.pause().resume()
        val toBoarding = waitFor("boarding") { shadowOf(events.get()).nextStartedActivity }
        assertEquals(BoardingActivity::class.java.name, toBoarding.component!!.className)
        // Both the log-in and the saved venue are gone, so boarding starts from nothing.
        assertFalse(Screens.tokens.isUserLoggedIn())
        assertFalse(Screens.preferences.isVenueSaved())
    }

    @Test
    fun aSuccessfulRefreshRetriesWithTheNewTokenAndTheUserStays() {
        val before = Screens.tokens.getAccessToken()
        events.pause().resume()
        // The refresh token saved at log-in is left in place here, so the refresh succeeds and the
        // stored access token changes.
        waitUntil("the new token") { Screens.tokens.getAccessToken() != before }
        assertNotEquals(before, Screens.tokens.getAccessToken())
        // No started activity means the user stayed on the events screen.
        assertNull(shadowOf(events.get()).nextStartedActivity)
        assertTrue(Screens.preferences.isVenueSaved())
    }
}
