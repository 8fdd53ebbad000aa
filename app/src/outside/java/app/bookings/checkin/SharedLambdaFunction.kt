/*
 * A shared single-argument callback whose fixed index picks a branch. Most branches only cast the
 * argument to an expected type, so a wrong type throws ClassCastException and otherwise nothing
 * happens. Indices 3 and 4 always throw IllegalArgumentException after the cast. The remaining
 * branches configure network clients: 7 applies index 8 to the OkHttp engine, which turns on retry
 * on connection failure; 9 sets timeouts; and 10 disables install options.
 */
package app.bookings.checkin

import app.network.InstallOptions
import app.network.TimeoutSettings
import app.realm.RealmEntryValue
import io.ktor.client.engine.okhttp.OkHttpConfig
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Venue
import me.daldelia.telnovel.data.network.model.responses.AddGuestResponse
import okhttp3.OkHttpClient

class SharedLambdaFunction(val index: Int) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (index) {
            0 -> any as Booking
            1 -> any as String?
            2 -> any as Int
            3 -> {
                any as RealmEntryValue
                throw IllegalArgumentException("Sets cannot contain other collections ")
            }
            4 -> {
                any as RealmEntryValue
                throw IllegalArgumentException("Sets cannot contain other collections ")
            }
            5 -> any as Venue
            6 -> any as String
            7 -> {
                val engineConfig = any as OkHttpConfig
                engineConfig.config(SharedLambdaFunction(8))
            }
            8 -> {
                val builder = any as OkHttpClient.Builder
                builder.retryOnConnectionFailure(true)
            }
            9 -> {
                val settings = any as TimeoutSettings
                // The request, connect and socket timeouts are all 120000 ms, which is two
                // minutes. Each value passes through validateTimeout before it is stored.
                val requestTimeout = 120000L
                TimeoutSettings.validateTimeout(requestTimeout)
                settings.requestTimeoutMillis = requestTimeout
                val connectTimeout = 120000L
                TimeoutSettings.validateTimeout(connectTimeout)
                settings.connectTimeoutMillis = connectTimeout
                val socketTimeout = 120000L
                TimeoutSettings.validateTimeout(socketTimeout)
                settings.socketTimeoutMillis = socketTimeout
            }
            10 -> {
                val options = any as InstallOptions
                options.enabled = false
            }
            11 -> any as AddGuestResponse
            else -> any as String
        }
    }
}
