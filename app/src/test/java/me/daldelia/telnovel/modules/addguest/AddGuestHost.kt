package me.daldelia.telnovel.modules.addguest

import app.addguest.AddGuestServices
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.TestData
import me.daldelia.telnovel.TestHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as the login and picker screens leave it for the add-guest screens: the staff user
 * signed in (user saved), city 1 and venue 101 picked.
 */
class AddGuestHost {
    val backend = TestHost.startBackend()
    val app = RuntimeEnvironment.getApplication()
    val data = TestData(app)

    init {
        // Frames run only as the tests move the clock (waitUntil): the selectors' progress bars and
        // refresh spinners animate for as long as a load lasts, and with frames drawn back to back
        // the main looper would never fall idle.
        ShadowChoreographer.setPaused(true)
        AddGuestServices.reset()
        Screens.logIn("staff@venue.example", data)
        Screens.pickVenue(data, 101)
    }

    fun stop() = backend.stop()

    companion object {
        /** Runs the main looper a frame at a time until [done] holds (network calls answer on other threads). */
        fun waitUntil(seconds: Int = 15, done: () -> Boolean) = Screens.waitUntil("the add-guest screens", seconds, done)
    }
}

