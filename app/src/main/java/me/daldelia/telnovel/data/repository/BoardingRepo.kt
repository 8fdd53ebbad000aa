/*
 * Gives the onboarding flow one place for its data. Paged city and venue requests go to the API
 * data source. Realm sync login and logout go to the check-ins Realm data source. City, venue and
 * single-venue choices go to preferences, and login state is read from encrypted preferences. The
 * repo keeps no state of its own; each property reads its source again on every access.
 */
package me.daldelia.telnovel.data.repository

import io.reactivex.Observable
import io.realm.mongodb.AppException
import me.daldelia.telnovel.data.datasource.ApiDataSource
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.model.responses.PagedResponse
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoardingRepo @Inject constructor(
        private val apiDataSource: ApiDataSource,
        private val checkInsRealmDataSource: CheckInsRealmDataSource,
        private val preferencesDataSource: PreferencesDataSource,
        private val encryptedPreferencesDataSource: EncryptedPreferencesDataSource
) {

    /**
     * No cached value: each read goes back to preferences.
     */
    val userId: Int
        get() = preferencesDataSource.getUserId()

    fun getCities(id: Int, offset: Int, limit: Int): Observable<Response<PagedResponse<City>>> =
            apiDataSource.getCities(id, offset, limit)

    fun getVenues(userId: Int, cityId: Int, offset: Int, limit: Int): Observable<Response<PagedResponse<Venue>>> =
            apiDataSource.getVenues(userId, cityId, offset, limit)

    /**
     * Unlike RealmManager, forceConfig has no default here, so callers must choose whether to
     * rebuild the sync configuration.
     */
    fun initRealmSync(
        venueId: Int,
        forceConfig: Boolean,
        onCompleted: (AppException?) -> Unit
    ) = checkInsRealmDataSource.initRealmSync(venueId, forceConfig, onCompleted)

    /**
     * The callback gets null when there was no Realm user to log out.
     */
    fun logOutRealm(onCompleted: (AppException?) -> Unit) =
        checkInsRealmDataSource.logOut(onCompleted)

    fun setCity(city: City): Boolean =
        preferencesDataSource.setCity(city)

    /**
     * Login state comes from the encrypted store, while the venue and city come from plain
     * preferences.
     */
    val isUserLoggedIn: Boolean
        get() = encryptedPreferencesDataSource.isUserLoggedIn()

    val venue: Venue?
        get() = preferencesDataSource.getVenue()

    val isVenueSaved: Boolean
        get() = preferencesDataSource.isVenueSaved()

    fun setVenue(venue: Venue): Boolean =
            preferencesDataSource.setVenue(venue)

    fun setSingleVenueUser(value: Boolean): Boolean =
            preferencesDataSource.setSingleVenueUser(value)
}
