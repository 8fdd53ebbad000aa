/*
 * Offers only the two teardown steps for a lost session: wiping the plain and encrypted preference
 * stores, and forwarding a Realm logout to the check-in source. That source's callback receives an
 * AppException or null. It holds no state of its own.
 */
package me.daldelia.telnovel.data.repository

import io.realm.mongodb.AppException
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource

@Singleton
class UnauthorizedRepository @Inject constructor(
    private val checkInsRealmDataSource: CheckInsRealmDataSource,
    private val preferencesDataSource: PreferencesDataSource,
    private val encryptedPreferencesDataSource: EncryptedPreferencesDataSource
) {
    fun clearUserData() {
        preferencesDataSource.clearData()
        encryptedPreferencesDataSource.clearData()
    }

    fun logOutRealm(onCompleted: (error: AppException?) -> Unit) {
        checkInsRealmDataSource.logOut(onCompleted)
    }
}
