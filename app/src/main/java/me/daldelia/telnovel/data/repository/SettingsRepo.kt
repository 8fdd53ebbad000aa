/*
 * Exposes check-in option flags, the selected venue and the logged-in user's email by passing each
 * call straight to the plain preferences store. Nothing is cached here, so every read sees the
 * current stored value. Clearing user data wipes both the plain and the encrypted preference
 * stores. Realm logout is forwarded to the check-in data source along with the caller's callback.
 */
package me.daldelia.telnovel.data.repository

import io.realm.mongodb.AppException
import java.io.Closeable
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Venue

@Singleton
class SettingsRepo @Inject constructor(
    private val checkInsRealmDataSource: CheckInsRealmDataSource,
    private val preferencesDataSource: PreferencesDataSource,
    private val encryptedPreferencesDataSource: EncryptedPreferencesDataSource
) : Closeable {
    fun isExtendedCheckIn() = preferencesDataSource.isExtendedCheckIn()

    fun setExtendedCheckIn(value: Boolean) = preferencesDataSource.setExtendedCheckIn(value)

    /**
     * The VIP getter and setter map to the preference source's special check-in flag.
     */
    fun isVIPCheckIn() = preferencesDataSource.isSpecialCheckIn()

    fun isRefundActive() = preferencesDataSource.isRefundActive()

    fun setRefundActive(value: Boolean) = preferencesDataSource.setRefundActive(value)

    fun setVIPCheckIn(value: Boolean) = preferencesDataSource.setSpecialCheckIn(value)

    fun isSingleVenueUser() = preferencesDataSource.isSingleVenueUser()

    /**
     * Returns null when no venue has been stored.
     */
    fun getSelectedVenueName() = preferencesDataSource.getVenue()?.name

    /**
     * Returns null if there is no stored user or the user has no data.
     */
    fun getLoggedInUser() = preferencesDataSource.getUser()?.data?.email

    fun clearUserData() {
        preferencesDataSource.clearData()
        encryptedPreferencesDataSource.clearData()
    }

    fun setVenue(venue: Venue) {
        preferencesDataSource.setVenue(venue)
    }

    fun logOutRealm(onCompleted: (error: AppException?) -> Unit) {
        checkInsRealmDataSource.logOut(onCompleted)
    }

    /**
     * Closing has no effect, and the data sources are not closed here.
     */
    override fun close() {

    }
}
