/*
 * Checks the token refresh path against the stub backend: a sign-in through AuthAPI stores real
 * tokens, the backend then expires them, and UsersAPI.me must either recover by refreshing or
 * report Unauthorized on the events channel.
 */
package me.daldelia.telnovel.data.network

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.TestMetadata
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.network.api.AuthAPI
import me.daldelia.telnovel.data.network.api.UsersAPI
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    /**
     * Declared before retrofit so that the backend and its URL property exist before
     * RetrofitBuilder is built; JUnit makes a fresh instance, and so a fresh backend, for each
     * test.
     */
    private val backend = TestHost.startBackend()
    private val events = Channel<RetrofitBuilder.NetworkEvent>()
    private val tokens = EncryptedPreferencesDataSource(RuntimeEnvironment.getApplication())
    private val retrofit = RetrofitBuilder(events, tokens, TestMetadata, "https://api2.backend.example/".toHttpUrl(), false).retrofit
    private val users = retrofit.create(UsersAPI::class.java)

    @After
    fun stop() = backend.stop()

    /**
     * Calls AuthAPI directly, not SessionRepo, so the tokens have to be saved by hand.
     */
    private fun signIn() = runBlocking {
        val data = retrofit.create(AuthAPI::class.java)
                .signIn(UserCredentials("staff@venue.example", "secret1"), RestMetadata.PLATFORM, 188, "en").body()!!.data
        tokens.saveAccessToken(data.accessToken)
        tokens.saveRefreshToken(data.refreshToken)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRetried() = runBlocking {
        signIn()
        val before = tokens.getAccessToken()
        backend.expireAccessTokens()
        // A 200 with the signed-in email after expiry shows the request was retried once a new
        // token had been obtained.
        val me = users.me(RestMetadata.PLATFORM, 188, "en")
        assertEquals(200, me.code())
        assertEquals("staff@venue.example", me.body()!!.data.email)
        assertNotEquals(before, tokens.getAccessToken())
    }

    @Test
    fun aFailedRefreshSendsTheUnauthorizedEvent() = runBlocking {
        signIn()
        // A refresh token the backend does not know makes the refresh itself fail.
        tokens.saveRefreshToken("no-such-token")
        backend.expireAccessTokens()
        assertEquals(401, users.me(RestMetadata.PLATFORM, 188, "en").code())
        // The channel is rendezvous, so the event is handed over only when this receive runs; the
        // 5 s timeout makes a missing event fail the test instead of hanging it.
        assertEquals(RetrofitBuilder.NetworkEvent.Unauthorized, withTimeout(5_000) { events.receive() })
    }
}
