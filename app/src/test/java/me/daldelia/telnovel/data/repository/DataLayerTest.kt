/*
 * Runs SessionRepo and BookingsDownloader against the stub backend through TestData. Sign-in must
 * leave tokens behind only on success, and a download into the bookings Realm must be searchable
 * by attendee name.
 */
package me.daldelia.telnovel.data.repository

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import me.daldelia.telnovel.TestData
import me.daldelia.telnovel.TestHost
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.network.NightgraphErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Started before TestData so the backend address is set before the APIs are built.
     */
    private val backend = TestHost.startBackend()
    private val data = TestData(RuntimeEnvironment.getApplication())
    private val session = SessionRepo(data.api, data.tokens, data.preferences, data.bookings, data.eventsStore)

    @After
    fun stop() = backend.stop()

    @Test
    fun signInStoresTheTokensAndAWrongPasswordGivesTheBackendsError() = runBlocking {
        // A wrong password still returns a response; its error body parses to the backend's
        // INVALID_PASSWORD code.
        val wrong = session.signIn(UserCredentials("staff@venue.example", "wrong1"))
        assertEquals(NightgraphErrorCode.INVALID_PASSWORD, data.errorHelper.parseCoreError(wrong.errorBody()!!).code)
        // A failed sign-in must store no access token.
        assertNull(data.tokens.getAccessToken())
        assertTrue(session.signIn(UserCredentials("staff@venue.example", "secret1")).isSuccessful)
        assertTrue(data.tokens.isUserLoggedIn())
    }

    @Test
    fun bookingsAreDownloadedIntoTheStoreAndFoundByAttendeeName() {
        runBlocking { session.signIn(UserCredentials("staff@venue.example", "secret1")) }
        // The bookings Realm for venue 101 is opened first, and the looper is idled so that its
        // setup finishes before the download writes into it.
        data.realmManager.initRealmSync(101) {}
        shadowOf(Looper.getMainLooper()).idle()
        val done = CountDownLatch(1)
        // Trampoline schedulers run the work on the calling thread, so the download completes
        // here; the latch and 10 s wait guard against it calling back later.
        BookingsDownloader(data.api, data.bookings, data.errorHelper, Schedulers.trampoline(), Schedulers.trampoline())
                .downloadBookings(1001, 101, Schedulers.trampoline(), null, { done.countDown() }, { throw it })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The query is written in mixed case, and the test expects it to match booking 9002 alone.
        val found = data.bookings.getBookingsListObservable(1001, "gIuLiA", null).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf(9002), found.map { it.id })
    }
}
