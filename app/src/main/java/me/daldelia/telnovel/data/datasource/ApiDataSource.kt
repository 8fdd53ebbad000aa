/*
 * Wraps the app's four Retrofit interfaces so that each call comes back as an RxJava Observable
 * that emits one Response and then completes. Every request except the SIAE check-in carries the
 * platform constant, plus the version code and language read from metadataProvider at call time.
 * The city and venue calls also send the thumbnail size. Interface methods that already return a
 * Response are wrapped directly with rxObservable. Those that return a bare body go through
 * responseOf, which turns an HTTP error back into a Response, so subscribers handle both kinds the
 * same way.
 */
package me.daldelia.telnovel.data.datasource

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxObservable
import me.daldelia.telnovel.data.extensions.toSeconds
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Channel
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.FacebookCredentials
import me.daldelia.telnovel.data.model.entities.User
import me.daldelia.telnovel.data.model.entities.UserCredentials
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.model.entities.scan.SiaeCheckinBody
import me.daldelia.telnovel.data.model.responses.CallResponse
import me.daldelia.telnovel.data.model.responses.IsUserResponse
import me.daldelia.telnovel.data.model.responses.PagedResponse
import me.daldelia.telnovel.data.model.responses.RefundResponse
import me.daldelia.telnovel.data.model.responses.ResetPasswordResponse
import me.daldelia.telnovel.data.model.responses.SiaeCheckinResponse
import me.daldelia.telnovel.data.model.responses.SignInResponse
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.RestMetadata
import me.daldelia.telnovel.data.network.api.AuthAPI
import me.daldelia.telnovel.data.network.api.CoreAPI
import me.daldelia.telnovel.data.network.api.MonolithAPI
import me.daldelia.telnovel.data.network.api.UsersAPI
import me.daldelia.telnovel.data.network.model.entities.RefundMessage
import me.daldelia.telnovel.data.network.model.entities.ResetPasswordRequest
import retrofit2.HttpException
import retrofit2.Response
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as one shared instance; it holds only values fixed at construction, so its calls need
 * no set-up order.
 */
@Singleton
class ApiDataSource @Inject constructor(
    private val coreAPI: CoreAPI,
    private val monolithAPI: MonolithAPI,
    private val usersAPI: UsersAPI,
    private val authAPI: AuthAPI,
    private val preferencesDataSource: PreferencesDataSource,
    private val metadataProvider: MetadataProvider
) {

    /**
     * Copied once from RestMetadata; versionCode and language, by contrast, are read from
     * metadataProvider on each call.
     */
    private val platform = RestMetadata.PLATFORM
    private val thumbWidth = RestMetadata.THUMB_WIDTH
    private val thumbHeight = RestMetadata.THUMB_HEIGHT

    /**
     * The Response is emitted as the interface returns it, so subscribers check its status rather
     * than waiting for onError.
     */
    fun signIn(userCredentials: UserCredentials): Observable<Response<SignInResponse>> =
            rxObservable { send(authAPI.signIn(userCredentials, platform, metadataProvider.versionCode, metadataProvider.language)) }

    fun signInFacebook(facebookCredentials: FacebookCredentials): Observable<Response<SignInResponse>> =
        rxObservable { send(authAPI.signInFacebook(facebookCredentials, platform, metadataProvider.versionCode, metadataProvider.language)) }

    fun resetPassword(email: String): Observable<Response<ResetPasswordResponse>> =
            rxObservable { send(authAPI.resetPassword(ResetPasswordRequest(email), platform, metadataProvider.versionCode, metadataProvider.language)) }

    fun me(): Observable<Response<User>> =
            rxObservable { send(usersAPI.me(platform, metadataProvider.versionCode, metadataProvider.language)) }

    /**
     * Only the envelope's data field is wrapped; if it is null the !! throws, and since responseOf
     * catches only HttpException the subscriber gets onError.
     */
    fun isUser(email: String): Observable<Response<IsUserResponse>> =
            responseOf { monolithAPI.isUser(email, platform, metadataProvider.versionCode, metadataProvider.language).data!! }

    /**
     * thumbWidth and thumbHeight are sent only on this call and getVenues, together with the
     * paging values.
     */
    fun getCities(id: Int, offset: Int, limit: Int): Observable<Response<PagedResponse<City>>> =
            responseOf { coreAPI.getCities(id, offset, limit, thumbWidth, thumbHeight, platform, metadataProvider.versionCode, metadataProvider.language) }

    fun getVenues(userId: Int, cityId: Int, offset: Int, limit: Int): Observable<Response<PagedResponse<Venue>>> =
            responseOf { coreAPI.getVenues(userId, cityId, offset, limit, thumbWidth, thumbHeight, platform, metadataProvider.versionCode, metadataProvider.language) }

    /**
     * lastUpdate may be null and is passed through unchanged; search is not sent (the bookings
     * endpoint takes none).
     */
    fun getBookings(eventId: Int, lastUpdate: Long?, search: String?, offset: Int, limit: Int): Observable<Response<PagedResponse<Booking>>> =
            responseOf { coreAPI.getBookings(eventId, lastUpdate, offset, limit, platform, metadataProvider.versionCode, metadataProvider.language) }

    /**
     * A null search is sent as an empty string, so the endpoint never receives null.
     */
    fun getChannels(
        eventId: Int,
        search: String?,
        offset: Int,
        limit: Int
    ): Observable<Response<PagedResponse<Channel>>> =
        responseOf { coreAPI.getChannels(eventId, search ?: "", offset, limit, platform, metadataProvider.versionCode, metadataProvider.language) }

    /**
     * The window goes out as 3 * 3600 = 10800 seconds after startTime in seconds; the user id is
     * read from preferences on each call, and a null searchQuery becomes an empty string.
     */
    fun getEventsCall(venueId: Int, offset: Int, limit: Int, startTime: Date, searchQuery: String?):
            Observable<Response<PagedResponse<Event>>> {

        // Events are requested for a three hour interval starting at startTime
        return responseOf { coreAPI.getEvents(preferencesDataSource.getUserId(), venueId, searchQuery ?: "",
                startTime.time.toSeconds(), 3 * 3600L, offset, limit,
                platform, metadataProvider.versionCode, metadataProvider.language) }
    }

    /**
     * A message that is empty or only whitespace, such as "   ", selects the plain refund
     * endpoint; any other text is posted in a RefundMessage body.
     */
    fun getRefundCall(bookingId: Int, message: String): Observable<Response<RefundResponse>> =
            if (message.isNotEmpty() && message.isNotBlank()) responseOf { monolithAPI.refundWithMessage(bookingId, RefundMessage(message), platform, metadataProvider.versionCode, metadataProvider.language) }
            else responseOf { monolithAPI.refund(bookingId, platform, metadataProvider.versionCode, metadataProvider.language) }

    /**
     * Unlike the other calls this is a plain suspend function, so the caller needs a coroutine and
     * reads the outcome from the status, as Response<Void> carries no body.
     */
    suspend fun checkUserAccessForCheckIn(eventId: Int): Response<Void> =
            monolithAPI.checkUserAccessForCheckIn(eventId, platform, metadataProvider.versionCode, metadataProvider.language)

    /**
     * The only request sent without platform, version code or language; it emits whatever
     * CallResponse the interface returns.
     */
    fun postSiaeCheckInCall(eventId: Int, code: String): Observable<CallResponse<SiaeCheckinResponse>> {
        return rxObservable { send(monolithAPI.postSiaeCheckin(SiaeCheckinBody(eventId, code))) }
    }

    /**
     * Runs a suspend API call as the Observable the callers subscribe to. An HTTP error status comes
     * back as its Response, as it would from an Observable<Response<T>> call.
     */
    private fun <T : Any> responseOf(call: suspend () -> T): Observable<Response<T>> = rxObservable {
        // The cast is unchecked because HttpException.response() is typed Response<*>. For
        // example, a 404 becomes an emitted Response with code 404, and success is wrapped with
        // code 200. A network IOException is not caught and ends the Observable with onError.
        @Suppress("UNCHECKED_CAST")
        send(try { Response.success(call()) } catch (e: HttpException) { e.response() as Response<T> })
    }
}
