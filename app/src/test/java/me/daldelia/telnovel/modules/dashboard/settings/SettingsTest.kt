/*
 * Robolectric tests of the settings screen. open() logs a user in, saves a venue and builds
 * SettingsActivity. Each test then clicks preference items found through pref() and checks the
 * stored preferences, the login state and the intents the screen starts. Log-out and change of
 * venue are followed one step further: BoardingActivity is built from the started intent, and the
 * test checks which screen it opens next. open() has to run first, since pref() reads the fragment
 * from the activity it creates.
 */
package me.daldelia.telnovel.modules.dashboard.settings

import android.app.Activity
import android.content.Intent
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import me.daldelia.telnovel.R
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.Screens.waitFor
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.dashboard.events.EventsActivity
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity
import me.daldelia.telnovel.modules.session.SessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen's toggles, log-out, change of venue and contact e-mail. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own backend, which
     * stop() shuts down after the test.
     */
    private val backend = TestHost.startBackend()
    private lateinit var screen: SettingsActivity

    @Before
    fun open() {
        // The user and the venue are stored before the activity is built. setup() takes the screen
        // through create, start and resume, so it already finds them, and the venue summary
        // checked later comes from this saved venue.
        Screens.logIn("staff@venue.example")
        Screens.preferences.setVenue(Venue(101, "Club Aurora"))
        screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Finds the settings fragment by its tag, then the preference whose key is the string behind
     * the given resource id. A missing fragment fails the cast and a missing key fails on !!. A
     * wrong T fails with ClassCastException where the result is used.
     */
    private fun <T : Preference> pref(key: Int): T {
        val fragment = screen.supportFragmentManager.findFragmentByTag(SettingsActivity.FRAGMENT_SETTINGS) as PreferenceFragmentCompat
        return fragment.findPreference(screen.getString(key))!!
    }

    @Test
    fun eachToggleIsStoredWhereTheCheckInAndRefundScreensReadIt() {
        val stored = Screens.preferences
        // The advanced check-in switch starts on, so one click turns it off and the stored
        // extended check-in flag reads false. The other two are expected to start off, since one
        // click must leave them on.
        assertTrue(pref<SwitchPreferenceCompat>(R.string.key_advanced_checkin).isChecked)
        pref<SwitchPreferenceCompat>(R.string.key_advanced_checkin).performClick()
        pref<SwitchPreferenceCompat>(R.string.key_special_checkin).performClick()
        pref<SwitchPreferenceCompat>(R.string.key_refund_active).performClick()
        assertFalse(stored.isExtendedCheckIn())
        assertTrue(stored.isSpecialCheckIn())
        assertTrue(stored.isRefundActive())
        // The change-venue item shows the name of the venue saved in open() as its summary.
        assertEquals("Club Aurora", pref<Preference>(R.string.key_change_venue).summary)
    }

    @Test
    fun logOutWipesTheUserAndReturnsToLogin() {
        pref<Preference>(R.string.key_logout).performClick()
        // The boarding screen may be started only after asynchronous work, so the intent is
        // awaited rather than read once.
        val toBoarding = waitFor("boarding") { shadowOf(screen).nextStartedActivity }
        assertEquals(BoardingActivity::class.java.name, toBoarding.component!!.className)
        // Both the login and the saved venue must be gone after log-out.
        assertFalse(Screens.tokens.isUserLoggedIn())
        assertFalse(Screens.preferences.isVenueSaved())
        // Boarding is built from the very intent the settings screen started; with no user logged
        // in, it goes on to the session screen.
        val boarding = Robolectric.buildActivity(BoardingActivity::class.java, toBoarding).setup().get()
        val toLogin = waitFor("the login screen") { shadowOf(boarding).nextStartedActivity }
        assertEquals(SessionActivity::class.java.name, toLogin.component!!.className)
    }

    @Test
    fun changeVenueReplacesTheSavedVenueAndContactUsWritesAnEmail() {
        pref<Preference>(R.string.key_change_venue).performClick()
        // The picker is started for a result, so it appears in the for-result queue, not in
        // nextStartedActivity.
        val toPicker = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PickerActivity::class.java.name, toPicker.component!!.className)
        // The venue travels back as a Parcelable extra under the key the settings screen reads
        // when it handles the result.
        val picked = Intent().putExtra("Extra_result_venue", Venue(102, "Teatro Verde"))
        shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, picked)
        // Unlike after log-out, this intent is read at once, so boarding must be started while the
        // result is handled.
        val toBoarding = shadowOf(screen).nextStartedActivity
        val boarding = Robolectric.buildActivity(BoardingActivity::class.java, toBoarding).setup().get()
        // With a user and a saved venue, boarding opens the events list rather than the picker or
        // the login.
        val toEvents = waitFor("the events list") { shadowOf(boarding).nextStartedActivity }
        assertEquals(EventsActivity::class.java.name, toEvents.component!!.className)
        // 102 is the id of the venue handed back by the picker, replacing the 101 saved in open().
        assertEquals(102, Screens.preferences.getVenueId())

        pref<Preference>(R.string.key_contact_us).performClick()
        val mail = shadowOf(screen).nextStartedActivity
        // The mail goes out as ACTION_SENDTO with the address in EXTRA_EMAIL. The subject holds
        // the app name, its version name and the version code 188 in parentheses.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("hello@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Nightgraph Version 2.5 (188)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
