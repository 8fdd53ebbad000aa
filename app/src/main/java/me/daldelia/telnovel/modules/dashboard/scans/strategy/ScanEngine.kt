/*
 * Checks a scanned code against stored bookings and, when every check passes, records a check-in.
 * processScannedCode looks the booking up and refreshes the bookings once from the repository on a
 * miss. onBookingMatch then runs its checks in a fixed order: cancellation, an earlier scan of the
 * same code, the pass limit, then the validity window. Each rejected path calls onCompletion and
 * returns, and success is reported from the repository's callback after the new check-in records
 * are handed over.
 */
package me.daldelia.telnovel.modules.dashboard.scans.strategy

import android.app.Application
import io.realm.RealmList
import java.util.Calendar
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Pass
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckInType
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.network.realm.RealmManager
import me.daldelia.telnovel.data.repository.ScanRepo
import me.daldelia.telnovel.extension.timeDescription
import me.daldelia.telnovel.modules.dashboard.scans.NominativeAttendee
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType

/**
 * The event supplies the eventId of each new check-in, and app is used only to resolve result
 * message strings.
 */
class ScanEngine(val app: Application, val repo: ScanRepo, val event: Event): IScanEngine {
    override fun processScannedCode(code: String, onCompletion: (ScanResultData) -> Unit) {
        // A booking still missing after the refresh is reported as NOT_VALID with no other fields
        // set.
        this.getBookingOrUpdate(code, true, onBookingFound = {
            this.onBookingMatch(code, it, onCompletion)
        }, onBookingNotFound = {
            onCompletion(ScanResultData(resultType = ScanResultType.NOT_VALID))
        })
    }

    /**
     * On a miss with shouldRetry true it asks the repository to update bookings, then repeats the
     * lookup once with shouldRetry false. A code that is still unknown therefore ends in
     * onBookingNotFound instead of looping.
     */
    fun getBookingOrUpdate(
        code: String,
        shouldRetry: Boolean,
        onBookingFound: (Booking) -> Unit,
        onBookingNotFound: () -> Unit,
    ) {
        val dbScan = this.repo.getBooking(code)
        when (dbScan) {
            null -> {
                if (shouldRetry) {
                    this.repo.updateBookings {
                        getBookingOrUpdate(code, false, onBookingFound, onBookingNotFound)
                    }
                } else {
                    onBookingNotFound()
                }
            }

            else -> {
                onBookingFound(dbScan)
            }
        }
    }

    fun onBookingMatch(
        code: String,
        dbBooking: Booking,
        onCompletion: (ScanResultData) -> Unit,
    ) {
        // Starts as NOT_VALID, and every return path below overwrites resultType before calling
        // onCompletion.
        val resultData = ScanResultData(resultType = ScanResultType.NOT_VALID)
        // check if booking is cancelled
        if (dbBooking.isCancelled) {
            resultData.resultType = ScanResultType.ALREADY_REFUNDED
            onCompletion(resultData)
            return
        }

        // get nominative ticket info from passes
        val attendee = getNominativeAttendee(dbBooking, code)
        // Attaching the attendee here means it is carried on each outcome below, not only on
        // success.
        if (attendee != null) {
            resultData.nominativeAttendee = attendee
        }

        // check if booking is already scanned
        val scannedBookingCreatedAt = this.repo.getTimeIfAlreadyScanned(dbBooking.id, code)
        // A non-null time means this code was already checked in for this booking, so
        // ALREADY_SCANNED wins even when the pass limit is also full.
        if (scannedBookingCreatedAt == null) {

            // Unless overbooking is allowed, the check-ins may not exceed the number of passes.
            if ((dbBooking.rsvp == null || dbBooking.rsvp?.limits == null || dbBooking.rsvp?.limits?.isOverbookingAllowed == false)
                && (dbBooking.checkIns + 1 > (dbBooking.passes?.size ?: 0))
            ) {
                // For example, with 2 passes and 2 check-ins, 2 + 1 > 2 rejects the scan. Null
                // passes count as 0, so such a booking is rejected unless overbooking is allowed.
                resultData.booking = dbBooking
                resultData.limitsReached = true
                resultData.resultType = ScanResultType.LIMITS_REACHED
                onCompletion(resultData)
                return
            }

            // before to complete let's verify the valid dates
            val now = Calendar.getInstance().timeInMillis
            // now > Valid From
            val validFrom = dbBooking.rsvp?.checkInTime?.validFrom
            // Times are compared in epoch milliseconds, and a null bound leaves that side of the
            // window open.
            if (validFrom != null && now < validFrom.time) {
                resultData.resultType = ScanResultType.VALID_FROM_NOT_REACHED
                resultData.resultMessage = app.getString(R.string.txt_scan_not_valid_from)
                onCompletion(resultData)
                return
            }
            // Valid Until > now
            val validUntil = dbBooking.rsvp?.checkInTime?.validUntil
            if (validUntil != null && now > validUntil.time) {
                resultData.resultType = ScanResultType.VALID_UNTIL_EXCEED
                resultData.resultMessage = app.getString(R.string.txt_scan_not_valid_until)
                onCompletion(resultData)
                return
            }

            // dbBooking.checkIns rises only inside this callback, after the repository has taken
            // the scan records.
            setScanBookingCheckIn(dbBooking, code) {
                dbBooking.checkIns += 1
                resultData.booking = dbBooking
                resultData.resultType = ScanResultType.SUCCESSFUL
                resultData.resultMessage = app.getString(R.string.txt_scan_result_valid)
                onCompletion(resultData)
            }
        } else {
            resultData.booking = dbBooking
            // The earlier scan time is formatted in the repository's timezone.
            resultData.createdAt = scannedBookingCreatedAt.timeDescription(repo.getTimezone())
            resultData.resultType = ScanResultType.ALREADY_SCANNED
            onCompletion(resultData)
        }
    }

    /**
     * Uses the name on the pass whose code matches case-insensitively if both names are non-empty,
     * otherwise the booking owner's name, and returns null if the booking has no attendee.
     */
    private fun getNominativeAttendee(booking: Booking, code: String): NominativeAttendee? {
        var attendee: NominativeAttendee? = null
        val pass: Pass? = booking.passes?.first { pass -> pass.code.lowercase() == code.lowercase() }

        if (pass != null) {
            // Get nominative ticket info from Pass
            if (!pass.firstName.isNullOrEmpty() && !pass.lastName.isNullOrEmpty()) {
                attendee = NominativeAttendee(pass.firstName, pass.lastName)
            }
        }

        if (attendee == null) {
            // get user ticket info from Booking owner (non nominative)
            if (booking.attendee != null) {
                attendee = NominativeAttendee(booking.attendee!!.firstName, booking.attendee!!.lastName)
            }
        }

        return attendee
    }

    private fun setScanBookingCheckIn(
        booking: Booking,
        code: String,
        onCompletion: () -> Unit,
    ) {
        // Builds a check-in of count 1 for this event, linked to the booking and pass code by a
        // booking-scan record and to a details record, all sharing the venue's partition key.
        var newCheckIn = CheckIns(
            eventId = event.id,
            _partition = RealmManager.getPartitionKey(repo.venueId),
            count = 1,
            createdBy = repo.getUserId(),
            type = CheckInType.SCAN.value
        )
        val bookingScan = CheckIns_BookingScans(
            _partition = RealmManager.getPartitionKey(this.repo.venueId),
            checkIn = newCheckIn,
            bookingId = booking.id,
            pass = code)

        // paid falls back to 0.0 when the booking has no rsvp price.
        var checkInDetails = CheckIns_Details(
            _partition = newCheckIn._partition,
            checkIn = newCheckIn,
            count = 1,
            gender = "undefined",
            paid = booking.rsvp?.payment?.price?.amount ?: 0.0
        )

        newCheckIn.details = RealmList(checkInDetails)

        // The success result in onBookingMatch is produced only if the repository invokes this
        // callback.
        this.repo.setBookingScanCheckIn(bookingScan, checkInDetails, onCompletion)
    }
}
