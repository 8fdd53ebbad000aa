/*
 * Wraps the API calls for sign-in, account lookup, password reset, the current user and check-in
 * access, awaiting each Rx call from a coroutine. Sign-in responses pass through saveTokens, which
 * stores the tokens in encrypted preferences. me caches the user and sets a flag when the user's
 * id differs from the cached one. Check-in access is cached per event as a JSON list in those same
 * preferences, so it can still be answered when the request fails offline.
 */
package me.daldelia.telnovel.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.rx2.awaitFirst
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.datasource.EventsRealmDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.FacebookCredentials
import me.daldelia.telnovel.data.model.entities.User
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.model.responses.IsUserResponse
import me.daldelia.telnovel.data.model.responses.ResetPasswordResponse
import me.daldelia.telnovel.data.model.responses.SignInResponse
import retrofit2.Response
import java.io.IOException

class SessionRepo(
    val apiDataSource: ApiDataSource,
    val encryptedPreferencesDataSource: EncryptedPreferencesDataSource,
    val preferencesDataSource: PreferencesDataSource,
    bookingsRealmDataSource: BookingsRealmDataSource,
    eventsRealmDataSource: EventsRealmDataSource
) {
    /**
     * Whether the user may create check-ins for an event, as cached per event under
     * "userAccessCreateCheckInByEvents".
     */
    data class CheckInByEvent(val allowed: Boolean, val eventId: Int)

    /**
     * The same preferences the tokens are kept in; the plain preferences are reachable only
     * through their typed members.
     */
    private val preferences get() = encryptedPreferencesDataSource.preferences

    /**
     * This is decoded anew on every read and is null while nothing has been cached.
     */
    private val createCheckInByEvents: List<CheckInByEvent>?
        get() = preferences.getString("userAccessCreateCheckInByEvents", null)?.let {
            Gson().fromJson(it, object : TypeToken<List<CheckInByEvent>>() {}.type)
        }

    /**
     * The response is returned whatever its status; tokens are kept only as saveTokens allows.
     */
    suspend fun signInFacebook(credentials: FacebookCredentials): Response<SignInResponse> {
        val response = apiDataSource.signInFacebook(credentials).awaitFirst()
        saveTokens(response)
        return response
    }

    suspend fun signIn(credentials: UserCredentials): Response<SignInResponse> {
        val response = apiDataSource.signIn(credentials).awaitFirst()
        saveTokens(response)
        return response
    }

    suspend fun isUser(email: String): Response<IsUserResponse> = apiDataSource.isUser(email).awaitFirst()

    suspend fun resetPassword(email: String): Response<ResetPasswordResponse> = apiDataSource.resetPassword(email).awaitFirst()

    /**
     * Tokens are stored only for a successful response with a body. A null body stores nothing.
     * Each key is committed synchronously in its own edit.
     */
    fun saveTokens(response: Response<SignInResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { body ->
                encryptedPreferencesDataSource.saveAccessToken(body.data.accessToken)
                encryptedPreferencesDataSource.saveRefreshToken(body.data.refreshToken)
            }
        }
    }

    /**
     * The id check runs before saveUser, so it compares against the previously cached user. With
     * no user cached, the id is null and never equals the new one, so the first call also sets
     * user_changed_key.
     */
    suspend fun me(): Response<User> {
        val response = apiDataSource.me().awaitFirst()
        if (response.isSuccessful) {
            response.body()?.let { user ->
                if (preferencesDataSource.getUser()?.data?.id != user.data.id)
                    // The edit is skipped if edit() yields null. commit writes synchronously.
                    preferences.edit()?.let {
                        it.putBoolean("user_changed_key", true)
                        it.commit()
                    }
                preferencesDataSource.saveUser(user)
            }
        }
        return response
    }

    /**
     * Online, this asks the server and caches the outcome per event. Offline (the request fails
     * with an IOException), it answers from that cache, giving false for an event never checked.
     */
    suspend fun checkUserAccessForCheckIn(eventId: Int): Boolean {
        // Only an IOException counts as offline. An HTTP error status still returns a response,
        // which is cached as not allowed.
        val response: Response<Void>? = try {
            apiDataSource.checkUserAccessForCheckIn(eventId)
        } catch (e: IOException) {
            null
        }
        if (response != null) {
            val checkInByEvent = CheckInByEvent(response.isSuccessful, eventId)
            (createCheckInByEvents?.toMutableList()
                ?: mutableListOf(checkInByEvent))
                .apply {
                    // This replaces the first earlier entry for the event, so the newest result
                    // ends up last. With no cache, the list already holds the new entry, which is
                    // found, removed and added back, leaving one entry.
                    getOrNull(indexOfFirst { checkInByEvent.eventId == it.eventId })?.let {
                        removeAt(indexOfFirst { checkInByEvent.eventId == it.eventId })
                    }
                    add(checkInByEvent)
                }
                .apply {
                    // The whole list is written back as JSON on every online check.
                    Gson().toJson(this)
                        .let {
                            preferences.edit()?.let { prefs ->
                                prefs.putString("userAccessCreateCheckInByEvents", it)
                                prefs.commit()
                            }
                        }
                }
            return response.isSuccessful
        } else
            return createCheckInByEvents?.firstOrNull {
                it.eventId == eventId
            }?.allowed ?: false
    }
}
