/*
 * Retrofit calls for user lookup, RSVP offers, access checks, adding guests, SIAE check-ins and
 * booking refunds. Results arrive in three shapes: CallResponse wrappers, bare Response<Void> for
 * the access checks, and RefundResponse, which Retrofit throws on when the status is not 2xx.
 */
package me.daldelia.telnovel.data.network.api

import me.daldelia.telnovel.data.network.model.entities.AddGuestRequest
import me.daldelia.telnovel.data.network.model.entities.RefundMessage
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import me.daldelia.telnovel.data.model.entities.scan.SiaeCheckinBody
import me.daldelia.telnovel.data.network.model.responses.AddGuestResponse
import me.daldelia.telnovel.data.model.responses.CallResponse
import me.daldelia.telnovel.data.model.responses.IsUserResponse
import me.daldelia.telnovel.data.model.responses.RefundResponse
import me.daldelia.telnovel.data.model.responses.SiaeCheckinResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MonolithAPI {
  @GET("v1/is-user")
  suspend fun isUser(
      @Query("email") email: String,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String,
  ): CallResponse<IsUserResponse>

  @GET("cms/nightgraph/events/{eventId}/channels/{channelUuid}/rsvps")
  suspend fun offersForEventAndChannel(
      @Path("eventId") eventId: Int,
      @Path("channelUuid") channelUuid: String,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String,
  ): CallResponse<List<RsvpOffer>>

  /**
   * The fixed action query in the path is merged with the annotated query parameters. The result
   * is Response<Void>, so only the status code carries meaning.
   */
  @POST("cms/venues/{venueId}/check-user-access?action=add_guest")
  suspend fun checkUserAccessForAddGuest(
      @Path("venueId") venueId: Int,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String,
  ): Response<Void>

  @POST("cms/events/{eventId}/check-user-access?action=create_checkin")
  suspend fun checkUserAccessForCheckIn(
      @Path("eventId") eventId: Int,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String,
  ): Response<Void>

  /**
   * Same action as checkUserAccessForCheckIn, but checked against a venue path instead of an event
   * path.
   */
  @POST("cms/venues/{venueId}/check-user-access?action=create_checkin")
  suspend fun checkUserAccessForVenueCheckIn(
      @Path("venueId") venueId: Int,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String,
  ): Response<Void>

  @POST("v1/add-guest")
  suspend fun addGuest(
      @Body request: AddGuestRequest,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String
  ): CallResponse<AddGuestResponse>

  /**
   * Sends only the body, with no platform, version or lang parameters.
   */
  @POST("v1/alligator-checkin")
  suspend fun postSiaeCheckin(@Body siaeCheckinBody: SiaeCheckinBody): CallResponse<SiaeCheckinResponse>

  /**
   * Same endpoint as refund; this variant adds a RefundMessage body.
   */
  @POST("b2c/v4/bookings/{id}/refund")
  suspend fun refundWithMessage(
      @Path("id") bookingId: Int,
      @Body message: RefundMessage,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String
  ): RefundResponse

  @POST("b2c/v4/bookings/{id}/refund")
  suspend fun refund(
      @Path("id") bookingId: Int,
      @Query("platform") platform: String,
      @Query("version") version: Int,
      @Query("lang") language: String
  ): RefundResponse

  /**
   * Refunds one ticket, identified by its qrCode path segment. The message travels as a query
   * parameter under the exact name "Refundmessage", and no platform, version or lang parameters
   * are sent.
   */
  @POST("b2c/v4/bookings/{bookingId}/ticket/{qrCode}/refund")
  suspend fun nominativeRefund(
    @Path("bookingId") bookingId: Int,
    @Path("qrCode") qrCode: String,
    @Query("Refundmessage") refundMessage: String
  ): RefundResponse
}
