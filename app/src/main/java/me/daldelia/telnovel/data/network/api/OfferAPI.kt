/*
 * Fetches an event's add-ons by event UUID, not by numeric id, and sends no platform, version or
 * lang parameters.
 */
package me.daldelia.telnovel.data.network.api

import me.daldelia.telnovel.data.network.model.entities.AddonData
import me.daldelia.telnovel.data.network.model.responses.CallResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OfferAPI {

    @GET("v1/nightgraph/events/{eventUUID}/add-ons")
    suspend fun getEventAddons(
        @Path("eventUUID") eventUuid: String
    ): CallResponse<List<AddonData>>
}
