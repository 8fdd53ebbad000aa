/*
 * Robolectric tests that put the force-update version into Remote Config's defaults, start
 * BoardingActivity and check whether a blocking update dialog appears. configValue must finish
 * before the activity is built, because the check runs while the screen is created. With a value
 * above the version code, the dialog shows and its positive button opens the store page. With the
 * defaults bundled in the app, no dialog is created.
 */
package me.daldelia.telnovel.modules.forceupdate

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import me.daldelia.telnovel.R
import me.daldelia.telnovel.Screens
import me.daldelia.telnovel.Screens.waitFor
import me.daldelia.telnovel.Screens.waitUntil
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * ForceUpdateManager (built by App) compares Remote Config's
 * android_force_update_current_version with the app's version code (188) when a screen starts. No
 * Firebase server is reachable, so the value comes from Remote Config's defaults.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    /**
     * A new instance per test method means each test gets its own backend, stopped afterwards by
     * stop().
     */
    private val backend = TestHost.startBackend()

    @After
    fun stop() = backend.stop()

    /**
     * Runs a defaults setter on the Remote Config instance and blocks until the returned Task is
     * complete. A failed task also counts as complete, so this waits for the outcome, not for
     * success.
     */
    private fun configValue(defaults: (com.google.firebase.remoteconfig.FirebaseRemoteConfig) -> Task<Void>) {
        val task = defaults(Firebase.remoteConfig)
        waitUntil("Remote Config's defaults") { task.isComplete }
    }

    @Test
    fun aHigherVersionAsksToUpdateAndOpensTheStore() {
        // 189 is one above the version code 188, so the check asks for an update.
        configValue { it.setDefaultsAsync(mapOf(ForceUpdateManager.FORCE_UPDATE_VERSION to 189L)) }
        val screen = Robolectric.buildActivity(BoardingActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.please_update), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The dialog cannot be cancelled, so back or a touch outside leaves it on screen.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(true, dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Each nextStartedActivity call removes one intent from the queue, so intents that are not
        // ACTION_VIEW are dropped while the wait goes on.
        val store = waitFor("the store page") { shadowOf(screen).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("market://details?id=me.daldelia.telnovel", store.data.toString())
    }

    @Test
    fun theShippedDefaultsAskNothing() {
        // For this to pass, the XML defaults bundled with the app must hold a value that does not
        // trigger the check against version 188.
        configValue { it.setDefaultsAsync(R.xml.remote_config_defaults) }
        Robolectric.buildActivity(BoardingActivity::class.java).setup()
        // No dialog has been created at all while this test ran.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
