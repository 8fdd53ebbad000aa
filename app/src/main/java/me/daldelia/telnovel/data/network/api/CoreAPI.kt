/*
 * Retrofit paging queries that walk a hierarchy: a user's cities, a city's venues, a venue's
 * events, then an event's channels or bookings. Each returns a PagedResponse directly, so Retrofit
 * throws on a non-2xx status rather than handing back a Response. Every call takes offset and
 * limit for paging, plus the shared platform, version and lang parameters.
 */
package me.daldelia.telnovel.data.network.api

import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.model.responses.PagedResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CoreAPI {
    /**
     * The id path value is a user id. thumbWidth and thumbHeight go to the server as plain query
     * values.
     */
    @GET("v5/users/{id}/cities")
    suspend fun getCities(
            @Path("id") id: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("thumbWidth") thumbWidth: Int,
            @Query("thumbHeight") thumbHeight: Int,
            @Query("platform") platform: String,
            @Query("version") version: Int,
            @Query("lang") language: String
    ): PagedResponse<City>

    @GET("v5/users/{id}/cities/{cityId}/venues")
    suspend fun getVenues(
            @Path("id") id: Int,
            @Path("cityId") cityId: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("thumbWidth") thumbWidth: Int,
            @Query("thumbHeight") thumbHeight: Int,
            @Query("platform") platform: String,
            @Query("version") version: Int,
            @Query("lang") language: String
    ): PagedResponse<Venue>

    /**
     * The Kotlin names differ from the wire names here: timestamp is sent as "start". search is
     * not nullable, so a caller that wants no filter must still pass a string.
     */
    @GET("v5/users/{id}/venues/{venueId}/events")
    suspend fun getEvents(
            @Path("id") id: Int,
            @Path("venueId") venueId: Int,
            @Query("search") search: String,
            @Query("start") timestamp: Long,
            @Query("endingTimeOffset") endingTimeOffset: Long,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("platform") platform: String,
            @Query("version") version: Int,
            @Query("lang") language: String
    ): PagedResponse<Event>

    @GET("v5/events/{eventId}/channels")
    suspend fun getChannels(
            @Path("eventId") eventId: Int,
            @Query("search") search: String,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("platform") platform: String,
            @Query("version") version: Int,
            @Query("lang") language: String
    ): PagedResponse<Channel>

    /**
     * lastUpdate is nullable, and Retrofit leaves a null query value out of the URL. A null
     * therefore asks for bookings without that filter, while a value is sent as lastUpdate.
     */
    @GET("v5/events/{eventId}/bookings")
    suspend fun getBookings(
            @Path("eventId") eventId: Int,
            @Query("lastUpdate") lastUpdate: Long?,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("platform") platform: String,
            @Query("version") version: Int,
            @Query("lang") language: String
    ): PagedResponse<Booking>
}
