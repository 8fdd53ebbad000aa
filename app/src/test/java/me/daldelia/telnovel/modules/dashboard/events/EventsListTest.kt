/*
 * Tests the events list screen against the test backend for venue 101. open logs in, stores the
 * venue, sets up EventsActivity and waits until the first ten events show. list and shown are
 * getters, so they always read the current screen and adapter. Each test then scrolls, types or
 * taps, and waits on the adapter's item count before asserting.
 */
package me.daldelia.telnovel.modules.dashboard.events

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.R
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.Screens.waitFor
import me.daldelia.telnovel.Screens.waitUntil
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsActivity
import me.daldelia.telnovel.modules.dashboard.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the events list rests on: pages of ten loaded as the end shows, and the search box. */
@RunWith(RobolectricTestRunner::class)
class EventsListTest {
    private val backend = TestHost.startBackend()
    private lateinit var screen: EventsActivity
    /**
     * Getters, because screen is set in open, after the instance is built.
     */
    private val list get() = screen.binding.rvEventsContainer
    private val shown get() = list.adapter!!.itemCount

    @Before
    fun open() {
        Screens.logIn("staff@venue.example")
        Screens.preferences.setVenue(Venue(101, "Club Aurora"))
        screen = Robolectric.buildActivity(EventsActivity::class.java).setup().get()
        waitUntil("the first page") { shown == 10 }
    }

    @After
    fun stop() = backend.stop()

    /**
     * Only the cards laid out as children are read, not every item in the adapter.
     */
    private fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvEventName)!!.text.toString() }

    @Test
    fun theNextPageLoadsWhenTheLastEventShows() {
        // Showing position 9, the tenth event, loads the next page; 12 means the second page adds
        // two.
        list.scrollToPosition(9)
        waitUntil("the second page") { shown == 12 }
    }

    @Test
    fun theSearchBoxFiltersTheListAndTheCrossClearsIt() {
        screen.binding.searchBox.etSearchQuery.setText("jazz")
        waitUntil("the search") { shown == 2 }
        assertEquals(setOf("Friday Jazz Session", "Sunday Jazz Brunch"), names().toSet())
        assertEquals(View.VISIBLE, screen.binding.searchBox.btnCloseQuery.visibility)
        // Tapping the box keeps the typed query.
        screen.binding.searchBox.etSearchQuery.performClick()
        assertEquals("jazz", screen.binding.searchBox.etSearchQuery.text.toString())

        screen.binding.searchBox.btnCloseQuery.performClick()
        // Clearing the query brings back the first page of ten and empties the box.
        waitUntil("the whole list") { shown == 10 }
        assertEquals("", screen.binding.searchBox.etSearchQuery.text.toString())
    }

    @Test
    fun anEventOpensItsBookingsAndTheIconOpensSettings() {
        waitUntil("the cards") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // nextStartedActivity takes that intent off the queue, so the next call after the settings
        // tap reads the following one.
        val toBookings = shadowOf(screen).nextStartedActivity
        assertEquals(BookingsActivity::class.java.name, toBookings.component!!.className)
        // The first card is event 1001, passed on as the event extra.
        assertEquals(1001, (toBookings.getSerializableExtra("extraEvent") as Event).id)
        screen.binding.settingsIcon.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun nothingMatchingShowsTheEmptyListMessage() {
        assertEquals(View.GONE, screen.binding.emptyListMessageLayout.root.visibility)
        screen.binding.searchBox.etSearchQuery.setText("no such party")
        // Both must hold: no items, and the message shown.
        waitUntil("the empty-list message") { shown == 0 && screen.binding.emptyListMessageLayout.root.visibility == View.VISIBLE }
    }
}
