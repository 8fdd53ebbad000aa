/*
 * Connects to a MongoDB Realm app and builds a synced Realm configuration for one venue's
 * partition. initRealmSync logs in with an API key when no user is logged in, then builds the
 * configuration through initRealms and reports the result through its callback. getCheckInsConfig
 * only works once that has happened. The remembered venueId lets resetRealmSession log out and
 * force a rebuild when sync reports invalid credentials, client reset or bad authentication. Sync
 * errors are written to LogHelper and to a Crashlytics custom key.
 */
package me.daldelia.telnovel.data.network.realm

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.realm.Realm
import io.realm.log.RealmLog
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import io.realm.mongodb.AppException
import io.realm.mongodb.Credentials
import io.realm.mongodb.ErrorCode
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncConfiguration
import io.realm.mongodb.sync.SyncSession
import me.daldelia.telnovel.data.helper.LogHelper
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Module

class RealmManager(context: Context) {

    companion object {
        const val TAG = "SyncRealm"

        /**
         * Example: venueId 12 gives "venue_12"; initRealms uses this key, so each venue syncs its
         * own partition.
         */
        fun getPartitionKey(venueId: Int): String {
            return "venue_$venueId"
        }
    }

    /**
     * Set on every initRealmSync call; while it is still null, resetRealmSession does nothing
     * after logging out.
     */
    private var venueId: Int? = null

    private var realmApp: App

    /**
     * lateinit, so reading it through getCheckInsConfig before initRealms has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var realmForVenueConfig: SyncConfiguration

    /**
     * Attached to the venue configuration; every error is logged and written to the same
     * Crashlytics key, so each new error overwrites the last one.
     */
    private val errorHandler = SyncSession.ErrorHandler { _, error ->
        if (error.errorCode == ErrorCode.INVALID_EMAIL_PASSWORD || error.errorCode == ErrorCode.CLIENT_RESET || error.errorCode == ErrorCode.BAD_AUTHENTICATION) {
            resetRealmSession()
        }

        LogHelper.log(TAG, "${error.errorCode}: ${error.errorMessage}")
        Firebase.crashlytics.setCustomKey(TAG, "${error.errorCode}: ${error.errorMessage}")
    }

    /**
     * Realm.init must run before the App is constructed.
     */
    init {
        Realm.init(context)
        realmApp = App(
            AppConfiguration.Builder("YOUR_REALM_APP_ID")
                .defaultSyncErrorHandler { _, error ->
                    LogHelper.log(TAG, "Sync error: ${error.errorMessage}")
                }
                .build()
        )
    }

    // This method is used to check if config instance ready to use
    private fun isRealmInitialized() = this::realmForVenueConfig.isInitialized

    /**
     * If a user is already logged in, the callback runs at once. Otherwise it runs after an async
     * login. The configuration is rebuilt only when it is missing or forceConfig is true, and a
     * failed login passes its error and leaves the configuration untouched.
     */
    fun initRealmSync(
        venueId: Int,
        forceConfig: Boolean = false,
        onCompleted: (AppException?) -> Unit
    ) {
        this.venueId = venueId

        // A null currentUser counts as not logged in.
        if (realmApp.currentUser()?.isLoggedIn == true) {
            if (!isRealmInitialized() || forceConfig) {
                initRealms(venueId)
            }
            onCompleted(null)
        } else {
            val credentials = Credentials.apiKey("YOUR_REALM_API_KEY")
            realmApp.loginAsync(credentials) {
                if (it.isSuccess) {
                    LogHelper.log(TAG, "Successfully authenticated")
                    // Example: on a re-login with forceConfig false and a configuration already
                    // built, the old configuration is kept.
                    if (isRealmInitialized() && !forceConfig) {
                        onCompleted(null)
                    } else {
                        initRealms(venueId)
                        onCompleted(null)
                    }
                } else {
                    LogHelper.log(TAG, "Failed to log in. Error: ${it.error}")
                    onCompleted(it.error)
                }
            }
        }
    }

    private fun initRealms(venueId: Int) {
        Firebase.crashlytics.setCustomKey(TAG, "VenueId: $venueId")

        val key = getPartitionKey(venueId)
        setUpErrorHandler(key)

        // Uses the user that is current right now, so it must run only after a login has
        // succeeded.
        realmForVenueConfig = SyncConfiguration.Builder(realmApp.currentUser(), key)
            .modules(CheckIns_Module())
            .errorHandler(errorHandler)
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true).build()
    }

    /**
     * Throws if called before initRealmSync has built the configuration.
     */
    fun getCheckInsConfig(): SyncConfiguration = realmForVenueConfig

    private fun resetRealmSession() {
        try {
            // Sync restarts only after a successful logout, with forceConfig.
            logOut {
                // Sync restarts only after a logout that succeeds; a failed logout leaves the
                // session as it was.
                if (it == null) {
                    venueId?.let { venue ->
                        initRealmSync(venue, forceConfig = true) {}
                    }
                }
            }
        } catch (ex: IllegalStateException) {
            RealmLog.warn(ex)
        }
    }

    /**
     * When there is no current user, the callback gets null at once, so callers see this as a
     * successful logout.
     */
    fun logOut(onCompleted: (AppException?) -> Unit) {
        val user: User? = realmApp.currentUser()
        user?.logOutAsync {
            if (it.isSuccess) {
                onCompleted(null)
            } else {
                onCompleted(it.error)
            }
        } ?: onCompleted(null)
    }

    private fun setUpErrorHandler(partition: String) {
        val user = realmApp.currentUser()
        SyncConfiguration.Builder(user, partition)
            .errorHandler { _, error ->
                error.localizedMessage?.run {
                    LogHelper.log(TAG, this)
                }
            }
            .build()
    }
}
