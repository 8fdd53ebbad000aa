/*
 * Persists the signed-in user, the chosen city and venue, and a few check-in and refund flags in
 * one injected SharedPreferences file. Each write is committed synchronously and reported as a
 * Boolean. The user is stored as one Gson JSON string, while city and venue are split across flat
 * keys and rebuilt field by field on read. getVenue calls getCity, so a venue comes back with its
 * city attached whenever a city is stored. A city or venue counts as present only while its id key
 * exists, and clearData wipes every key at once.
 */
package me.daldelia.telnovel.data.datasource

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Currency
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.model.entities.Coordinate
import me.daldelia.telnovel.data.model.entities.Country
import me.daldelia.telnovel.data.model.entities.User
import me.daldelia.telnovel.data.model.entities.Venue

@Singleton
class PreferencesDataSource @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * These are the key names inside the preferences file. SHARED_PREFS_NAME is public because
     * DataModule opens the file by that name. Renaming a key leaves values already stored under
     * the old name unreachable.
     */
    companion object {
        const val SHARED_PREFS_NAME = "DaldeliaPreferences"
        private const val USER_DATA_KEY = "user_data_key"
        private const val TOKEN = "token"
        private const val VENUE_ID = "venueId"
        private const val VENUE_NAME = "venueName"
        private const val CITY_ID = "cityId"
        private const val CITY_NAME = "cityName"
        private const val CITY_LAT = "latitude"
        private const val CITY_LNG = "longitude"
        private const val CITY_COUNTRY_NAME = "countryName"
        private const val CITY_COUNTRY_ISO = "countryISOCode"
        private const val CITY_COUNTRY_ID = "countryId"
        private const val CITY_CURRENCY = "currency"
        private const val CITY_TIMEZONE = "timezone"
        private const val IS_EXTENDED_CHECKIN = "extendedCheckIn"
        private const val IS_SPECIAL_CHECKIN = "vipCheckIn"
        private const val IS_REFUND_ACTIVE = "refundActive"
        private const val IS_SINGLE_VENUE_USER = "singleVenueUser"
    }

    /**
     * Serializes the whole User with Gson into one string. commit() writes synchronously and
     * returns whether the write succeeded; the trailing false is reached only if edit() yields
     * null.
     */
    fun saveUser(user: User): Boolean {
        val userJson = Gson().toJson(user)
        sharedPreferences.edit()?.let { editor ->
            editor.putString(USER_DATA_KEY, userJson)
            return editor.commit()
        }
        return false
    }

    /**
     * Returns null both for a missing entry, which is read as the empty default, and for text Gson
     * rejects with JsonSyntaxException; other exceptions from Gson are not caught here.
     */
    fun getUser(): User? {
        val userJson = sharedPreferences.getString(USER_DATA_KEY, "") ?: ""
        if (userJson.isNotEmpty()) {
            return try {
                Gson().fromJson(userJson, User::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        return null
    }

    /**
     * -1 stands for no stored user, or for a user whose data or legacyId is null.
     */
    fun getUserId(): Int {
        return getUser()?.data?.legacyId ?: -1
    }

    fun deleteUser(): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.remove(USER_DATA_KEY)
            return editor.commit()
        }
        return false
    }

    fun isCitySaved(): Boolean {
        return sharedPreferences.contains(CITY_ID)
    }

    /**
     * Coordinates are stored as strings because SharedPreferences has no Double type; getCity
     * parses them back, so 41.5 becomes "41.5" and then 41.5 again. The timezone is kept by its
     * ID, and all nine keys go out in one commit.
     */
    fun setCity(city: City): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.putInt(CITY_ID, city.id)
            editor.putString(CITY_NAME, city.name)
            editor.putString(CITY_TIMEZONE, city.timezone.id)
            editor.putString(CITY_LAT, city.coordinate.lat.toString())
            editor.putString(CITY_LNG, city.coordinate.lng.toString())
            editor.putInt(CITY_COUNTRY_ID, city.country.id)
            editor.putString(CITY_COUNTRY_NAME, city.country.name)
            editor.putString(CITY_COUNTRY_ISO, city.country.ISOCode)
            editor.putString(CITY_CURRENCY, city.currency)
            return editor.commit()
        }
        return false
    }

    fun getCity(): City? {
        if (!sharedPreferences.contains(CITY_ID)) return null

        val id = sharedPreferences.getInt(CITY_ID, -1)
        val name = sharedPreferences.getString(CITY_NAME, "") ?: ""
        val timezone =
            TimeZone.getTimeZone(sharedPreferences.getString(CITY_TIMEZONE, "Europe/Madrid") ?: "Europe/Madrid")
        val coordinate = Coordinate(
            (sharedPreferences.getString(CITY_LAT, "0") ?: "0").toDouble(),
            (sharedPreferences.getString(CITY_LNG, "0") ?: "0").toDouble()
        )
        val currency = sharedPreferences.getString(CITY_CURRENCY, "EUR") ?: "EUR"
        val country = Country(
            sharedPreferences.getInt(CITY_COUNTRY_ID, -1),
            sharedPreferences.getString(CITY_COUNTRY_NAME, "") ?: "",
            sharedPreferences.getString(CITY_COUNTRY_ISO, "") ?: ""
        )
        return City(
            id,
            name,
            timezone,
            coordinate = coordinate,
            country = country,
            currency = currency,
        )
    }

    fun getCityId(): Int {
        return sharedPreferences.getInt(CITY_ID, -1)
    }

    fun isVenueSaved(): Boolean {
        return sharedPreferences.contains(VENUE_ID)
    }

    fun setVenue(venue: Venue): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.putInt(VENUE_ID, venue.id)
            editor.putString(VENUE_NAME, venue.name)
            return editor.commit()
        }
        return false
    }

    fun getVenue(): Venue? {
        if (!sharedPreferences.contains(VENUE_ID)) return null

        val id = sharedPreferences.getInt(VENUE_ID, -1)
        val name = sharedPreferences.getString(VENUE_NAME, "") ?: ""
        val venue = Venue(id, name)
        // The city comes from its own keys rather than being stored with the venue, so the result
        // reflects whichever city is current. With no city saved, venue.city keeps whatever Venue
        // sets by default.
        getCity()?.let { venue.city = it }
        return venue
    }

    /**
     * Reads the currency key directly without checking CITY_ID, so it still returns the last
     * stored code after deleteCity, which leaves that key in place. Currency.getInstance throws
     * IllegalArgumentException for a code it does not recognise.
     */
    fun getCurrency(): Currency =  Currency.getInstance(sharedPreferences.getString(CITY_CURRENCY, "EUR"))


    /**
     * TimeZone.getTimeZone returns GMT for an ID it cannot match, so an unexpected stored value
     * yields GMT rather than an exception.
     */
    fun getTimezone(): TimeZone =  TimeZone.getTimeZone(sharedPreferences.getString(CITY_TIMEZONE, "Europe/Madrid"))

    fun getVenueId(): Int {
        return sharedPreferences.getInt(VENUE_ID, -1)
    }

    /**
     * Removes every key in the file, including the user, city, venue and all flags, not just one
     * group.
     */
    fun clearData(): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.clear()
            return editor.commit()
        }
        return false
    }

    /**
     * Removes only id, name and timezone. The coordinate, country and currency keys remain until
     * setCity overwrites them or clearData wipes them. Dropping CITY_ID is what makes isCitySaved
     * false and getCity return null.
     */
    fun deleteCity(): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.remove(CITY_ID)
            editor.remove(CITY_NAME)
            editor.remove(CITY_TIMEZONE)
            return editor.commit()
        }
        return false
    }

    fun deleteVenue(): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.remove(VENUE_ID)
            editor.remove(VENUE_NAME)
            return editor.commit()
        }
        return false
    }

    /**
     * Defaults to true when never set, while every other flag here defaults to false.
     */
    fun isExtendedCheckIn(): Boolean {
        return sharedPreferences.getBoolean(IS_EXTENDED_CHECKIN, true)
    }

    fun setExtendedCheckIn(value: Boolean): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.putBoolean(IS_EXTENDED_CHECKIN, value)
            return editor.commit()
        }
        return false
    }

    fun isSpecialCheckIn(): Boolean {
        return sharedPreferences.getBoolean(IS_SPECIAL_CHECKIN, false)
    }

    fun setSpecialCheckIn(value: Boolean): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.putBoolean(IS_SPECIAL_CHECKIN, value)
            return editor.commit()
        }
        return false
    }

    fun isRefundActive(): Boolean {
        return sharedPreferences.getBoolean(IS_REFUND_ACTIVE, false)
    }

    fun setRefundActive(value: Boolean): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.putBoolean(IS_REFUND_ACTIVE, value)
            return editor.commit()
        }
        return false
    }

    fun setSingleVenueUser(value: Boolean): Boolean {
        sharedPreferences.edit()?.let { editor ->
            editor.putBoolean(IS_SINGLE_VENUE_USER, value)
            return editor.commit()
        }
        return false
    }

    fun isSingleVenueUser(): Boolean {
        return sharedPreferences.getBoolean(IS_SINGLE_VENUE_USER, false)
    }
}
