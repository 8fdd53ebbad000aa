package app.repository

import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.responses.PagedResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The two CoreAPI list calls the add-guest selectors make, in the network models' shape the other
 * versions' CoreAPI had. CoreAPI now returns the program's models (data.model.entities), which keep
 * no uuid, and the offers and add-guest calls are keyed by the channel's uuid. Same paths and
 * queries as CoreAPI.getEvents and CoreAPI.getChannels.
 */
interface AddGuestListsAPI {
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
}
