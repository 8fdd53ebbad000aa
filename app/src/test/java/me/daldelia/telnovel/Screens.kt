package me.daldelia.telnovel

import android.content.Context
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.repository.SessionRepo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the screen tests share: the app's own stores, a logged-in user, and waiting for the app. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()
    val preferences get() = PreferencesDataSource(app.getSharedPreferences(PreferencesDataSource.SHARED_PREFS_NAME, Context.MODE_PRIVATE))
    val tokens get() = EncryptedPreferencesDataSource(app)

    /**
     * What Android does from the merged manifest before the app runs and Robolectric leaves out:
     * install the libraries' content providers (Picasso's gives Picasso.get() its context, Facebook's
     * initializes its SDK).
     */
    fun installProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
    }

    /** What a log-in leaves behind (SessionRepo): the two tokens and the user from v1/me. */
    fun logIn(email: String, data: TestData = TestData(app)) = runBlocking {
        installProviders()
        SessionRepo(data.api, data.tokens, data.preferences, data.bookings, data.eventsStore).run {
            signIn(UserCredentials(email, "secret1"))
            me()
        }
    }

    /** What the pickers leave behind: city 1 and [venueId] saved, as the backend lists them. */
    fun pickVenue(data: TestData, venueId: Int) {
        val city = data.api.getCities(data.preferences.getUserId(), 0, 20).blockingFirst().body()!!.data.first { it.id == 1 }
        val venue = data.api.getVenues(data.preferences.getUserId(), city.id, 0, 20).blockingFirst().body()!!.data.first { it.id == venueId }
        data.preferences.setCity(city)
        data.preferences.setVenue(venue)
    }

    /** Runs the main looper (and its clock) until [value] gives non-null, failing after [seconds]. */
    fun <T : Any> waitFor(what: String = "the app", seconds: Int = 10, value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun waitUntil(what: String, seconds: Int = 10, condition: () -> Boolean) =
        waitFor(what, seconds) { if (condition()) true else null }
}
