package me.daldelia.telnovel.data.repository

import checkin.CheckInByEvent
import com.google.gson.Gson
import connectivity.NetworkStateHelper
import app.settings2.ApiContainer
import app.settings2.PreferencesDataSource
import app.settings2.PreferencesHolder
import app.network.adapter.ApiResponse
import me.daldelia.telnovel.data.network.model.entities.FacebookCredentials
import me.daldelia.telnovel.data.network.model.entities.User
import me.daldelia.telnovel.data.network.model.entities.UserCredentials
import me.daldelia.telnovel.data.network.model.responses.SignInResponse
import app.telnovel.repository.DataHolder

class SessionRepo(
    val apiDataSource: ApiContainer,
    val encryptedPreferencesDataSource: PreferencesHolder,
    val preferencesDataSource: PreferencesDataSource,
    dataHolder: DataHolder,
    val networkStateHelper: NetworkStateHelper
) {
    suspend fun signInFacebook(credentials: FacebookCredentials): ApiResponse {
        val response = apiDataSource.authApi.signInFacebook(
            credentials,
            apiDataSource.platform,
            apiDataSource.metadataProvider.versionCode,
            apiDataSource.metadataProvider.language
        )
        saveTokens(response)
        return response
    }

    suspend fun signIn(credentials: UserCredentials): ApiResponse {
        val response = apiDataSource.authApi.signIn(credentials, apiDataSource.platform, apiDataSource.metadataProvider.versionCode, apiDataSource.metadataProvider.language)
        saveTokens(response)
        return response
    }

    /**
     * Tokens are stored only for a successful response whose body casts to SignInResponse. A null
     * body or null preferences stores nothing. Each key is committed synchronously in its own
     * edit.
     */
    fun saveTokens(response: ApiResponse) {
        if (response.raw.isSuccessful) {
            (response.body as SignInResponse?)?.let { body ->
                encryptedPreferencesDataSource.preferences?.edit()?.let {
                    it.putString("access_token_key", body.data.accessToken)
                    it.commit()
                }
                encryptedPreferencesDataSource.preferences?.edit()?.let {
                    it.putString("refresh_token_key", body.data.refreshToken)
                    it.commit()
                }
            }
        }
    }

    suspend fun me(): ApiResponse {
        val response = apiDataSource.usersApi.me( apiDataSource.platform, apiDataSource.metadataProvider.versionCode, apiDataSource.metadataProvider.language)
        if (response.raw.isSuccessful) {
            (response.body as User?)?.let { user ->
                if (preferencesDataSource.user?.data?.id != user.data.id)
                    preferencesDataSource.preferences?.edit()?.let {
                        it.putBoolean("user_changed_key", true)
                        it.commit()
                    }
                Gson().toJson(user).let { json ->
                    preferencesDataSource.preferences?.edit()?.let {
                        it.putString("user_data_key", json)
                        it.commit()
                    }
                }
            }
        }
        return response
    }

    /**
     * Online, this asks the server and caches the outcome per event. Offline, it answers from that
     * cache, giving false for an event never checked.
     */
    suspend fun checkUserAccessForCheckIn(eventId: Int): Boolean {
        if (networkStateHelper.isOnline()) {
            val response = apiDataSource.monolithApi.checkUserAccessForCheckIn(
                    eventId,
                    apiDataSource.platform,
                    apiDataSource.metadataProvider.versionCode,
                    apiDataSource.metadataProvider.language
            )
            // Access is granted on any successful HTTP status, and the body is not read.
            val checkInByEvent = CheckInByEvent(response.raw.isSuccessful, eventId)
            (preferencesDataSource.createCheckInByEvents?.toMutableList()
                ?: mutableListOf(checkInByEvent))
                .apply {
                    // Drops the first earlier entry for this event so the new result replaces it
                    // at the end.
                    getOrNull(indexOfFirst { checkInByEvent.eventId == it.eventId })?.let {
                        removeAt(indexOfFirst { checkInByEvent.eventId == it.eventId })
                    }
                    add(checkInByEvent)
                }
                .apply {
                    Gson().toJson(this)
                        .let {
                            preferencesDataSource.preferences?.edit()?.let { prefs ->
                                prefs.putString("userAccessCreateCheckInByEvents", it)
                                prefs.commit()
                            }
                        }
                }
            return response.raw.isSuccessful
        } else
            return preferencesDataSource.createCheckInByEvents?.firstOrNull {
                it.eventId == eventId
            }?.allowed ?: false
    }
}
