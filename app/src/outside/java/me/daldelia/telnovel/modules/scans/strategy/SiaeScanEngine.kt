/*
 * Handles a scanned code for an event by combining the booking scan strategy with the SIAE
 * check-in endpoint. A code with no booking is posted with no booking or user id; when accepted,
 * it is also saved locally as a single show-up. A booking whose RSVP limits aren't SIAE goes
 * wholly to the booking strategy. For SIAE bookings, the strategy's checks run first, and only a
 * SUCCESSFUL result leads to the post; on acceptance the booking's check-in count rises by one.
 * Refusals in the body, and HTTP 403 or 404, become NOT_VALID results, while other HTTP errors are
 * rethrown.
 */
package me.daldelia.telnovel.modules.scans.strategy

import android.app.Application
import app.scan.ui.AttendeeName
import extensions.createRealmList
import extensions.parseErrorResponse
import extensions.parseFallbackErrorResponse
import java.net.HttpURLConnection
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckInType
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Details
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.scan.SiaeCheckinBody
import me.daldelia.telnovel.data.network.model.responses.CallResponse
import me.daldelia.telnovel.data.network.model.responses.ErrorData
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import me.daldelia.telnovel.data.network.model.responses.SiaeCheckinResponse
import me.daldelia.telnovel.data.repository.FiltersRepository
import me.daldelia.telnovel.modules.scans.data.ScanResultType
import results.ScanResult
import retrofit2.HttpException
import network.remote.AddonFetcher
import venue.ScanSession

class SiaeScanEngine(
    application: Application,
    private val dependencies: ScanSession,
    filtersRepo: FiltersRepository,
    private val event: Event,
    private val metadataProvider: MetadataProvider,
) : AddonFetcher {
    /**
     * Booking lookup, validation and the non-SIAE path are delegated to this strategy, built from
     * the same dependencies.
     */
    private val bookingStrategy = BookingScanStrategy(application, dependencies, filtersRepo, event, metadataProvider)

    override suspend fun processScannedCode(code: String): ScanResult {
        // getOrNull turns a failed lookup into null, so a failure takes the same path as a code
        // with no booking.
        val booking = bookingStrategy.getBooking(code, true).getOrNull()
        if (booking == null) {
            // Codes without a booking are checked in directly and recorded as a show-up
            return try {
                val callResponse: CallResponse<SiaeCheckinResponse> = postCheckIn(code, null, null)
                if (callResponse.success) {
                    // Runs inside the try, but only HttpException is caught there, so any other
                    // failure while saving propagates to the caller.
                    recordShowUp()
                    return successResult(null, callResponse)
                }
                notValidResult(null, callResponse.error?.message)
            } catch (exception: HttpException) {
                httpErrorResult(exception, null)
            }
        } else if (booking.rsvp?.limits?.isSiae() != true) {
            return bookingStrategy.onBookingMatch(code, booking)
        }

        val result = bookingStrategy.checkBooking(code, booking)
        // Any non-SUCCESSFUL result from the booking checks is returned without contacting the
        // endpoint.
        if (result.type != ScanResultType.SUCCESSFUL) {
            return result
        }
        return try {
            val callResponse: CallResponse<SiaeCheckinResponse> = postCheckIn(code, booking.id, dependencies.preferencesDataSource.legacyUserId)
            if (!callResponse.success) {
                return notValidResult(null, callResponse.error?.message)
            }
            // Incremented on this in-memory booking only after the server accepts the check-in.
            booking.checkIns += 1
            successResult(booking, callResponse)
        } catch (exception: HttpException) {
            httpErrorResult(exception, booking)
        }
    }

    private suspend fun postCheckIn(code: String, bookingId: Int?, legacyUserId: Int?): CallResponse<SiaeCheckinResponse> {
        val body = SiaeCheckinBody(event.id, code, bookingId, legacyUserId)
        return dependencies.apiContainer.monolithApi.postSiaeCheckin(body)
    }

    private fun successResult(booking: Booking?, callResponse: CallResponse<SiaeCheckinResponse>): ScanResult {
        val data: SiaeCheckinResponse? = callResponse.data
        // A present holder becomes an AttendeeName with an empty second part; with no holder the
        // result has no attendee.
        val holder: String? = (data?.holder)
        val resultMessage: String? = (data?.message)
        return ScanResult(
            booking = booking,
            attendee = holder?.let { AttendeeName(it, "") },
            message = resultMessage,
            type = ScanResultType.SUCCESSFUL,
        )
    }

    private fun notValidResult(booking: Booking?, message: String?): ScanResult =
        ScanResult(booking = booking, message = message, type = ScanResultType.NOT_VALID)

    private fun httpErrorResult(exception: HttpException, booking: Booking?): ScanResult {
        // Tries the primary error format, then the fallback one, then builds an error from the
        // exception's message, using "Unknown" when that is null.
        val response = exception.parseErrorResponse()
            ?: exception.parseFallbackErrorResponse()
            ?: ErrorResponse(ErrorData(null, exception.localizedMessage ?: "Unknown"))
        // Only 403 and 404 count as a rejected code; a 500, for example, is rethrown and escapes
        // processScannedCode.
        return if (exception.code() == HttpURLConnection.HTTP_FORBIDDEN || exception.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            ScanResult(booking = booking, message = response.error.message, type = ScanResultType.NOT_VALID)
        } else {
            throw exception
        }
    }

    suspend fun recordShowUp() {
        // One show-up check-in with count 1, in the venue's partition, created by the stored
        // legacy user and stamped with the app version.
        val checkIn = CheckIns().apply {
            this.eventId = event.id
            this._partition = "venue_${dependencies.venueId}"
            this.count = 1
            this.createdBy = dependencies.preferencesDataSource.legacyUserId
            this.type = CheckInType.SHOW_UP.value
            this.version = metadataProvider.getAppVersion()
        }
        val showUp = CheckIns_WelleVo().apply {
            this._partition = "venue_${dependencies.venueId}"
            this.checkIn = checkIn
        }
        val details = CheckIns_Details().apply {
            this.checkIn = checkIn
            // The details reuse the check-in's partition, so both are in the same venue partition.
            this._partition = checkIn._partition
            this.count = 1
            this.gender = "undefined"
            this.paid = 0.0
        }
        // The details list is attached before saving, so it is stored with the check-in through
        // the show-up wrapper.
        checkIn.details = createRealmList(details)
        dependencies.dataHolder.saveShowUp(showUp)
    }
}
