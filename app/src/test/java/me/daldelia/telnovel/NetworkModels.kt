package me.daldelia.telnovel

import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.responses.PagedResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's events and bookings in the network models' shape, the one the screens only the other
 * versions have take as extras (the program's CoreAPI reads them into its own models). Same paths as
 * CoreAPI.getEvents and CoreAPI.getBookings.
 */
interface NetworkModels {
    @GET("v5/users/{id}/venues/{venueId}/events")
    suspend fun events(
        @Path("id") userId: Int,
        @Path("venueId") venueId: Int,
        @Query("start") start: Long = 0,
        @Query("endingTimeOffset") endingTimeOffset: Long = 10800,
        @Query("platform") platform: String = "android",
        @Query("version") version: Int = 188,
        @Query("lang") language: String = "en",
    ): PagedResponse<Event>

    @GET("v5/events/{eventId}/bookings")
    suspend fun bookings(
        @Path("eventId") eventId: Int,
        @Query("platform") platform: String = "android",
        @Query("version") version: Int = 188,
        @Query("lang") language: String = "en",
    ): PagedResponse<Booking>
}
