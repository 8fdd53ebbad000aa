/*
 * Reads app settings from a SharedPreferences store and turns them into typed values: a currency,
 * a user and a check-in list parsed from JSON with Gson, and a venue rebuilt from flat keys.
 * saveCity writes the city as flat keys that the venue getter reads back, so both must agree on
 * key names and on storing coordinates as strings. Each getter reads the store again on every
 * access and caches nothing.
 */
package app.settings2

import android.content.SharedPreferences
import checkin.CheckInByEvent
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import me.daldelia.telnovel.data.network.model.entities.City
import me.daldelia.telnovel.data.network.model.entities.Coordinate
import me.daldelia.telnovel.data.network.model.entities.Country
import me.daldelia.telnovel.data.network.model.entities.User
import me.daldelia.telnovel.data.network.model.entities.Venue
import java.util.Currency
import java.util.TimeZone

@Suppress("unused")
class PreferencesDataSource(val preferences: SharedPreferences) {

    /**
     * Defaults to EUR when no currency key is stored; saveCity writes this same key.
     */
    val currency: Currency
        get() {
            val currencySymbol = preferences.getString("currency", "EUR")

            val currency = Currency.getInstance(currencySymbol)
            return currency
        }

    val user: User?
        get() {
            // A missing key and an empty stored string both become an empty string, which gives
            // null below.
            val userJson = preferences.getString("user_data_key", "") ?: ""

            try {
                return if (userJson.isNotEmpty()) Gson().fromJson(userJson, User::class.java) else null
            } catch (e: JsonSyntaxException) {
                return null
            }

        }

    val createCheckInByEvents: List<CheckInByEvent>?
        get() {
            val preferenceValue = preferences.getString("userAccessCreateCheckInByEvents", null)

            // The token's type keeps the element type, which a plain List class reference would
            // lose to erasure.
            val typeOf = CheckInByEventsType().type
            return if (preferenceValue != null) {
                Gson().fromJson(preferenceValue, typeOf)
            } else {
                null
            }
        }

    /**
     * -1 when no user is stored or it has no legacy id.
     */
    val legacyUserId: Int
        get() = user?.data?.legacyId ?: -1

    val venue: Venue?
        get() {
            var city: City? = null
            var venue: Venue? = null

            // The contains check stops a venue from being built from the -1 default; a stored
            // venueId with no cityId gives a venue whose city is left unset.
            if (preferences.contains("venueId")) {
                val id = preferences.getInt("venueId", -1)
                val name = preferences.getString("venueName", "") ?: ""
                venue = Venue(id, name)
            }

            // The city is only read when a venue is stored
            if (venue != null && preferences.contains("cityId")) {
                val id = preferences.getInt("cityId", -1)
                val name = preferences.getString("cityName", "") ?: ""
                val timezone = TimeZone.getTimeZone(preferences.getString("timezone", "Europe/Madrid") ?: "Europe/Madrid")
                // saveCity stores coordinates as strings, so 40.4 is saved as "40.4" and parsed
                // back here to 40.4.
                val lat = (preferences.getString("latitude", "0") ?: "0").toDouble()
                val lng = (preferences.getString("longitude", "0") ?: "0").toDouble()

                val countryId = preferences.getInt("countryId", -1)
                val countryName = preferences.getString("countryName", "") ?: ""
                val countryIsoCode = preferences.getString("countryISOCode", "") ?: ""

                val country = Country(countryId, countryName, countryIsoCode)
                val currency = preferences.getString("currency", "EUR") ?: "EUR"

                city = City(id, name, timezone, coordinate = Coordinate(lat, lng), country = country, currency = currency)
            }

            if (city != null && venue != null) {
                venue.city = city
            }

            return venue
        }

    /**
     * -1 when no venue is stored.
     */
    val venueId: Int
        get() = preferences.getInt("venueId", -1)

    val isExtendedCheckIn: Boolean
        get() = preferences.getBoolean("extendedCheckIn", true)

    /**
     * Only the city keys are written, not venueId, so venue stays null until venueId is present;
     * commit writes synchronously and its result is returned.
     */
    fun saveCity(city: City): Boolean {
        val editor = preferences.edit()
        if (editor != null) {
            editor.putInt("cityId", city.id)
            editor.putString("cityName", city.name)
            editor.putString("timezone", city.timezone.id)
            editor.putString("latitude", city.coordinate.lat.toString())
            editor.putString("longitude", city.coordinate.lng.toString())
            editor.putInt("countryId", city.country.id)
            editor.putString("countryName", city.country.name)
            editor.putString("countryISOCode", city.country.ISOCode)
            editor.putString("currency", city.currency)
            return editor.commit()
        } else {
            return false
        }
    }

}
