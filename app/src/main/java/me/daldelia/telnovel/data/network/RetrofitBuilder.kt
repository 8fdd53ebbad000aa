/*
 * Builds the app's Retrofit client and keeps its calls authorized with the stored tokens. An
 * interceptor adds the stored access token as a Bearer header and the language header to every
 * call. On a 401 OkHttp calls TokenAuthenticator, which retries with a newer stored token or
 * refreshes through a separate Retrofit on a plain client. When a refresh does not succeed, it
 * posts NetworkEvent.Unauthorized on the given channel.
 */
package me.daldelia.telnovel.data.network

import com.google.gson.GsonBuilder
import java.time.ZonedDateTime
import java.util.Currency
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.network.api.AuthAPI
import me.daldelia.telnovel.data.network.model.adapters.CurrencyConverter
import me.daldelia.telnovel.data.network.model.adapters.DateConverter
import me.daldelia.telnovel.data.network.model.adapters.TimeZoneConverter
import me.daldelia.telnovel.data.network.model.adapters.ZonedDateTimeConverter
import me.daldelia.telnovel.data.network.model.entities.RefreshTokenRequest
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder(
    networkEventChannel: Channel<NetworkEvent>,
    private val encryptedPreferencesDataSource: EncryptedPreferencesDataSource,
    metadataProvider: MetadataProvider,
    baseURL: HttpUrl,
    logEnabled: Boolean
) {

    private val logInterceptor = HttpLoggingInterceptor()
    private var requestInterceptor: Interceptor

    /**
     * Must stay above the client builders: properties initialize in declaration order and client
     * reads requestInterceptor.
     */
    init {
        // Both clients share this one logging interceptor, so the level covers refresh calls too.
        logInterceptor.level =
            if (logEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        requestInterceptor = Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            // Read on each request rather than captured, so a token saved by TokenAuthenticator is
            // used by the next call.
            val token = encryptedPreferencesDataSource.preferences.getString("access_token_key", null)
            if (token != null) {
                // With no stored token the request goes out without Authorization, and a 401 then
                // reaches TokenAuthenticator.
                requestBuilder.addHeader(AUTH_HEADER_KEY, getAuthHeaderValue(token))
            }
            requestBuilder.header(ACCEPT_LANGUAGE, metadataProvider.language)
            requestBuilder.method(
                chain.request().method,
                chain.request().body
            )
            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    /**
     * Has no request interceptor or authenticator, so the refresh call carries no stale access
     * token and a 401 on it cannot re-enter TokenAuthenticator.
     */
    private val refreshTokenClient = OkHttpClient.Builder()
        .addInterceptor(logInterceptor)
        .build()


    /**
     * The backendUrl property overrides the refresh host too; toHttpUrl throws
     * IllegalArgumentException on a malformed value.
     */
    private val refreshTokenRetrofit = Retrofit.Builder()
        .baseUrl(backendUrl ?: "https://auth.example/".toHttpUrl())
        .client(refreshTokenClient)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().apply {
            registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter())
            registerTypeAdapter(Date::class.java, DateConverter())
            registerTypeAdapter(TimeZone::class.java, TimeZoneConverter())
            registerTypeAdapter(Currency::class.java, CurrencyConverter())
        }.create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * requestInterceptor runs before logInterceptor, so logs show the added headers; the
     * five-minute timeouts apply only to this client.
     */
    private val client = OkHttpClient.Builder()
        .authenticator(TokenAuthenticator(networkEventChannel, refreshTokenRetrofit, encryptedPreferencesDataSource))
        .addInterceptor(requestInterceptor)
        .addInterceptor(logInterceptor)
        .writeTimeout(5, TimeUnit.MINUTES)
        .readTimeout(5, TimeUnit.MINUTES)
        .build()

    /**
     * Uses the same type adapters as the refresh instance, so both parse dates, time zones and
     * currencies alike.
     */
    val retrofit = Retrofit.Builder()
        .baseUrl(backendUrl ?: baseURL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().apply {
            registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter())
            registerTypeAdapter(Date::class.java, DateConverter())
            registerTypeAdapter(TimeZone::class.java, TimeZoneConverter())
            registerTypeAdapter(Currency::class.java, CurrencyConverter())
        }.create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    sealed class NetworkEvent {
        object Unauthorized : NetworkEvent()
    }

    companion object {
        const val AUTH_HEADER_KEY= "Authorization"
        const val ACCEPT_LANGUAGE= "Accept-Language"
        /**
         * The setting telnovel.backendUrl (a system property), when given, sends every API call and
         * the token refresh to that one server instead of the hosts in the code.
         */
        private val backendUrl: HttpUrl? get() = System.getProperty("telnovel.backendUrl")?.toHttpUrl()
        fun getAuthHeaderValue(token: String): String {
            return "Bearer $token"
        }
    }

    class TokenAuthenticator(
        private val networkEventChannel: Channel<NetworkEvent>,
        private val refreshTokenRetrofit: Retrofit,
        private val encryptedPreferencesDataSource: EncryptedPreferencesDataSource
    ) : Authenticator {

        // Exchanges the stored refresh token for new tokens; null when no token could be obtained
        @Suppress("ReturnCount")
        private fun getNewToken(): String? {
            // With no refresh token stored, no request is made and null is returned without an
            // Unauthorized event.
            val refreshToken = encryptedPreferencesDataSource.preferences.getString("refresh_token_key", null)
            if (refreshToken != null) {
                // execute blocks this thread, which still holds the lock taken in authenticate.
                val response = refreshTokenRetrofit.create(AuthAPI::class.java).refreshToken(RefreshTokenRequest(refreshToken))?.execute()
                val data = response?.body()
                // body is null for a non-2xx reply, so an HTTP error and a success of false both
                // end in handleForbiddenResponse.
                if (data != null && data.success) {
                    // Both tokens are committed synchronously before returning, so the next
                    // interceptor run and a waiting authenticate see the new pair.
                    encryptedPreferencesDataSource.preferences.edit()?.putString("access_token_key", data.data.accessToken)?.commit()
                    encryptedPreferencesDataSource.preferences.edit()?.putString("refresh_token_key", data.data.refreshToken)?.commit()
                    return data.data.accessToken
                }
                handleForbiddenResponse()
            }
            return null
        }

        private fun handleForbiddenResponse(): Job {
            // Launched on IO so authenticate returns without waiting for a channel receiver.
            return CoroutineScope(Dispatchers.IO).launch {
                networkEventChannel.send(NetworkEvent.Unauthorized)
            }
        }

        /**
         * Returning null makes OkHttp stop and hand the 401 response to the caller; returning a
         * request makes it retry.
         */
        override fun authenticate(route: Route?, response: Response): Request? {
            val newToken = synchronized(this) {
                // Another thread may already have refreshed while this request was in flight.
                val stored = encryptedPreferencesDataSource.preferences.getString("access_token_key", null)
                // Example: the call sent Bearer A and another thread has stored B, so B is reused
                // without a refresh; if A or nothing is stored, a refresh runs.
                if (stored != null && response.request.header(AUTH_HEADER_KEY) != getAuthHeaderValue(stored)) stored else getNewToken()
            }
            return if (newToken != null) {
                response.request.newBuilder()
                    .header(AUTH_HEADER_KEY, getAuthHeaderValue(newToken))
                    .build()
            } else null
        }
    }
}
