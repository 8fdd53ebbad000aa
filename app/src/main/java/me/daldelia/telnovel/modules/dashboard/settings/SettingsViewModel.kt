/*
 * Backs the settings screen with pass-through calls to SettingsRepo for check-in, refund, venue
 * and user values. Logout is the one chained flow: the Realm logout result decides whether local
 * data is cleared, then the caller's callback always receives that result.
 */
package me.daldelia.telnovel.modules.dashboard.settings

import android.app.Application
import io.realm.mongodb.AppException
import javax.inject.Inject
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.repository.SettingsRepo
import me.daldelia.telnovel.modules.base.BaseViewModel

/**
 * Delegates each settings read and write to SettingsRepo.
 */
class SettingsViewModel @Inject constructor(val app: Application, val repo: SettingsRepo) : BaseViewModel(app) {

    // Public methods

    fun isExtendedCheckIn(): Boolean = repo.isExtendedCheckIn()

    /**
     * Each setter is an expression body, so it returns whatever type the matching repo setter
     * returns.
     */
    fun setExtendedCheckIn(value: Boolean) = repo.setExtendedCheckIn(value)

    fun isVIPCheckIn(): Boolean = repo.isVIPCheckIn()

    fun setVIPCheckIn(value: Boolean) = repo.setVIPCheckIn(value)

    fun isRefundActive(): Boolean = repo.isRefundActive()

    fun setRefundActive(value: Boolean) = repo.setRefundActive(value)

    fun isSingleVenueUser(): Boolean = repo.isSingleVenueUser()

    /**
     * A null here reaches the settings fragment, which shows an empty change-venue summary
     * instead.
     */
    fun getSelectedVenueName(): String? = repo.getSelectedVenueName()

    fun getLoggedInUser(): String? = repo.getLoggedInUser()

    fun clearUserData(onCompleted: (exception: AppException?) -> Unit) {
        // Local data is cleared only after the Realm logout succeeds. The callback runs on success
        // and on failure.
        repo.logOutRealm { exception: AppException? ->
            if (exception == null) {
               repo.clearUserData()
            }
            onCompleted(exception)
        }
    }

    fun setSelectedVenue(venue: Venue) {
        repo.setVenue(venue)
    }

}
