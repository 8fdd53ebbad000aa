package me.daldelia.telnovel

import android.content.Context
import android.os.Looper
import com.facebook.internal.FacebookInitProvider
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.network.RestMetadata
import me.daldelia.telnovel.data.network.RetrofitBuilder
import me.daldelia.telnovel.data.network.api.AuthAPI
import me.daldelia.telnovel.data.network.api.UsersAPI
import okhttp3.HttpUrl.Companion.toHttpUrl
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
    fun logIn(email: String) = runBlocking {
        installProviders()
        val retrofit = RetrofitBuilder(Channel(), tokens, TestMetadata, "https://auth.backend.example/".toHttpUrl(), false).retrofit
        val data = retrofit.create(AuthAPI::class.java).signIn(UserCredentials(email, "secret1"), RestMetadata.PLATFORM, 188, "en").body()!!.data
        tokens.saveAccessToken(data.accessToken)
        tokens.saveRefreshToken(data.refreshToken)
        preferences.saveUser(retrofit.create(UsersAPI::class.java).me(RestMetadata.PLATFORM, 188, "en").body()!!)
    }

    /** Runs the main looper (and its clock) until [value] gives non-null, failing after 10 s. */
    fun <T : Any> waitFor(what: String = "the app", value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun waitUntil(what: String, condition: () -> Boolean) = waitFor(what) { if (condition()) true else null }
}
