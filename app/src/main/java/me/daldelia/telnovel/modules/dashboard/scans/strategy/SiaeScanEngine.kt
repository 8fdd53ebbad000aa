/*
 * Checks a scanned code for an event whose bookings may need SIAE validation. The wrapped
 * ScanEngine looks up the booking. Bookings flagged as SIAE first go through the repository's SIAE
 * check-in, and other bookings are passed to ScanEngine.onBookingMatch. After SIAE success a local
 * check-in is saved, as a booking scan when a booking exists and as a show-up otherwise, and the
 * caller hears the result only once the repository reports completion. An SIAE failure returns
 * NOT_VALID and saves nothing locally.
 */
package me.daldelia.telnovel.modules.dashboard.scans.strategy

import android.app.Application

import io.realm.RealmList

import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckInType
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.network.realm.RealmManager
import me.daldelia.telnovel.data.repository.ScanRepo
import me.daldelia.telnovel.modules.dashboard.scans.NominativeAttendee
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData
import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultType

class SiaeScanEngine(val app: Application, val repo: ScanRepo, val event: Event): IScanEngine {

    /**
     * Shares this engine's app, repo and event, so lookups and non-SIAE matches see the same data.
     */
    private val scanEngine = ScanEngine(app, repo, event)

    override fun processScannedCode(code: String, onCompletion: (ScanResultData) -> Unit) {
        scanEngine.getBookingOrUpdate(code, shouldRetry = true, onBookingFound = { booking ->
            if(booking.rsvp?.limits?.isSiae == true) {
                // Only an isSiae value of exactly true takes this path; a null rsvp, limits or
                // flag falls through to the ordinary match.
                allowCheckInIfIsSiaeValid(code, onSiaeValid = { message, nominative ->
                    setScanBookingCheckIn(booking, code) {
                        // The in-memory count rises only after the save completes, and only on the
                        // booking object given to this callback.
                        booking.checkIns += 1
                        // A non-null holder name becomes a NominativeAttendee with an empty second
                        // field; a null holder gives no attendee.
                        onCompletion(ScanResultData(booking, nominative?.let { NominativeAttendee(it, "") }, resultMessage = message, resultType = ScanResultType.SUCCESSFUL))
                    }
                }, onSiaeError = { error ->
                    onCompletion(ScanResultData(resultMessage = error, resultType = ScanResultType.NOT_VALID))
                })
            } else {
                scanEngine.onBookingMatch(code, booking, onCompletion)
            }
        }, onBookingNotFound = {
            // No local booking: the SIAE validation alone decides, and a show-up is recorded
            allowCheckInIfIsSiaeValid(code, onSiaeValid = { message, nominative ->
                setShowUpCheckIn {
                    onCompletion(ScanResultData(nominativeAttendee = nominative?.let { NominativeAttendee(it, "") }, resultMessage = message, resultType = ScanResultType.SUCCESSFUL))
                }
            }, onSiaeError = { error ->
                onCompletion(ScanResultData(resultMessage = error, resultType = ScanResultType.NOT_VALID))
            })
        })
    }

    /**
     * Reduces the repository response to its message and holder; a failure passes on the error's
     * message, which may be null.
     */
    private fun allowCheckInIfIsSiaeValid(
        code: String,
        onSiaeValid: (String, String?) -> Unit,
        onSiaeError: (String?) -> Unit
    ) {
        repo.setSiaeCheckIn(event.id, code, { siaeCheckinResponse ->
            onSiaeValid(siaeCheckinResponse.message, siaeCheckinResponse.holder)
        },{ error ->
            onSiaeError(error?.message)
        })
    }

    internal fun setScanBookingCheckIn(booking: Booking, code: String, onCompletion: () -> Unit) {
        val checkIn = CheckIns(eventId = event.id, _partition = RealmManager.getPartitionKey(repo.venueId), count = 1, type = CheckInType.SCAN.value, createdBy = repo.getUserId())
        val checkInScan = CheckIns_BookingScans(_partition = RealmManager.getPartitionKey(repo.venueId), checkIn = checkIn, bookingId = booking.id, pass = code)
        // A booking with no payment price is recorded as paid 0.0, while a price amount of 15.0 is
        // recorded as 15.0.
        val checkAmount = booking.rsvp?.payment?.price?.amount ?: 0.0
        val checkInDetail = CheckIns_Details(_partition = checkIn._partition, checkIn = checkIn, count = 1, gender = "undefined", paid = checkAmount)
        // One detail row with count 1 matches the check-in's own count of 1.
        checkIn.details = RealmList(checkInDetail)
        repo.setBookingScanCheckIn(checkInScan, checkInDetail, onCompletion)
    }

    internal fun setShowUpCheckIn(onCompletion: () -> Unit) {
        val checkIn = CheckIns(eventId = event.id, _partition = RealmManager.getPartitionKey(repo.venueId), count = 1, type = CheckInType.SHOW_UP.value, createdBy = repo.getUserId())
        val checkInShowUp = CheckIns_WelleVo(_partition = RealmManager.getPartitionKey(repo.venueId), checkIn = checkIn)
        // Payment is fixed at 0.0 because no booking exists to read a price from.
        val checkInDetail = CheckIns_Details(_partition = checkIn._partition, checkIn = checkIn, count = 1, gender = "undefined", paid = 0.0)
        checkIn.details = RealmList(checkInDetail)
        repo.setShowUpCheckIn(checkInShowUp, checkInDetail, onCompletion)
    }

}
