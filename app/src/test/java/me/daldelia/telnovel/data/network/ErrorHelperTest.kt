/*
 * Checks ErrorHelper and the Gson converters on a RetrofitBuilder instance without sending any
 * request. Each test passes hand-written JSON bodies straight to the helper or to a response
 * converter, then compares the parsed fields.
 */
package me.daldelia.telnovel.data.network

import kotlinx.coroutines.channels.Channel
import me.daldelia.telnovel.TestMetadata
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.model.entities.CheckInTime
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.network.model.adapters.CurrencyConverter
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.util.Currency
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ErrorHelperTest {
    /**
     * The local base URL is never contacted, because the tests here use only the converters and
     * the error helper.
     */
    private val retrofit = RetrofitBuilder(Channel(), EncryptedPreferencesDataSource(RuntimeEnvironment.getApplication()),
            TestMetadata, "http://127.0.0.1/".toHttpUrl(), false).retrofit
    private val helper = ErrorHelper(retrofit)

    private fun body(json: String) = json.toResponseBody("application/json".toMediaType())

    @Test
    fun backendErrorCodesBecomeTheAppsErrors() {
        // Each body carries error strings tagged with its own code, so a failing assertion shows
        // which of the four codes was parsed wrongly.
        for (code in listOf(NightgraphErrorCode.NON_EXISTING_USER, NightgraphErrorCode.INVALID_PASSWORD,
                NightgraphErrorCode.MISSING_EMAIL_OVER_SOCIAL, NightgraphErrorCode.EXISTING_EMAIL_ACCOUNT)) {
            val core = helper.parseCoreError(body("""{"code":$code,"error":"e$code","localizedError":"l$code"}"""))
            assertEquals(code, core.code)
            assertEquals("l$code", core.localizedError)
        }
        // Monolith errors are nested under an error object, not at the top level as core errors
        // are.
        val monolith = helper.parseMonolithError(body("""{"success":false,"error":{"code":1001,"message":"Wrong password"}}"""))
        assertEquals(1001, monolith.error.code)
        assertEquals("Wrong password", monolith.error.message)
    }

    @Test
    fun anUnparsableOrMissingBodyGivesTheUnknownError() {
        // An HTML body under a 400 status cannot be parsed as JSON, and the assertions expect code
        // 0 with the message "Unknown".
        val garbled = HttpException(Response.error<Any>(400, body("<html>bad gateway</html>")))
        assertEquals(0, helper.parseThrowableError(garbled).error.code)
        assertEquals("Unknown", helper.parseThrowableError(garbled).error.message)
        // A throwable that is not an HttpException must also give code 0.
        assertEquals(0, helper.parseThrowableError(IllegalStateException()).error.code)
    }

    @Test
    fun gsonReadsEpochSecondsTimeZonesAndCurrencies() {
        // Times come as epoch seconds, either as a number or as a string: 90 becomes Date(90_000)
        // ms and "120" becomes Date(120_000) ms.
        val time = retrofit.responseBodyConverter<CheckInTime>(CheckInTime::class.java, arrayOf())
                .convert(body("""{"validFrom":90,"validUntil":"120"}"""))!!
        assertEquals(Date(90_000), time.validFrom)
        assertEquals(Date(120_000), time.validUntil)
        val city = retrofit.responseBodyConverter<City>(City::class.java, arrayOf())
                .convert(body("""{"id":1,"name":"Roma","timezone":"Europe/Rome","currency":"EUR"}"""))!!
        assertEquals(TimeZone.getTimeZone("Europe/Rome"), city.timezone)
        // The converter is called with no JSON element at all, and the test expects EUR back.
        assertEquals(Currency.getInstance("EUR"), CurrencyConverter().deserialize(null, null, null))
    }
}
