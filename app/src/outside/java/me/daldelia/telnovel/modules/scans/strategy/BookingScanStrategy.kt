/*
 * Resolves a scanned pass code to a booking of the session's event, checks whether it may be
 * admitted, and records a scan check-in when it may. fetch looks the code up in the local realm
 * and refreshes the downloaded bookings once if it is missing; a code that is still unknown gives
 * NOT_VALID. checkBooking runs its checks in a fixed order: cancelled ticket, earlier check-in,
 * pass limit, check-in window, then the selected filters. The first check that fails decides the
 * result type. Only a SUCCESSFUL result makes onBookingMatch write a CheckIns_BookingScans record
 * and raise the booking's in-memory check-in count.
 */
package me.daldelia.telnovel.modules.scans.strategy

import android.app.Application
import app.scan.ui.AttendeeName
import dates.DateTimeConverter
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone
import lists.RealmListFactory
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.database.model.local.stored.StoredBooking
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckInType
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Details
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.repository.FiltersRepository
import me.daldelia.telnovel.modules.scans.data.ScanResultType
import results.ScanResult
import network.remote.AddonFetcher
import sessions.ScanSession

/**
 * Turns a scanned code into a ScanResult; session supplies both the stored bookings and the synced
 * check-in realm.
 */
class BookingScanStrategy(
  private val application: Application,
  private val session: ScanSession,
  private val filtersRepo: FiltersRepository,
  private val event: Event,
  private val metadataProvider: MetadataProvider
) : AddonFetcher {

  override suspend fun fetch(normalizedCode: String): ScanResult {
    // getOrNull drops the failure, so a second miss after the refresh also ends as NOT_VALID.
    val booking = getBookingOrUpdate(normalizedCode).getOrNull()

    return if (booking == null) {
      ScanResult(resultType = ScanResultType.NOT_VALID)
    } else {
      onBookingMatch(normalizedCode, booking)
    }
  }

  /**
   * Recurses at most once: the retry passes allowUpdate = false, so a code still missing after the
   * download fails instead of looping.
   */
  private suspend fun getBookingOrUpdate(normalizedCode: String, allowUpdate: Boolean = true): Result<Booking> {
    val booking = session.dataHolder
      .let {
        val realm = it.third.realm
        val eventId = session.eventId
        // ==[c] is a case-insensitive exact match on any of the booking's pass codes;
        // only the first matching booking is used.
        val booking = realm
          .query<StoredBooking>(
            "storedEventDetails._id == $0 " +
              "AND " +
              "storedPasses.code ==[c] $1",
            eventId, normalizedCode
          )
          .find()
          .firstOrNull()

        // The returned Booking's checkIns is replaced by the stored count for this event and
        // booking, and the pass-limit check in checkBooking relies on that count.
        booking?.let { bookingFromDb ->
          it.secondary.let { storeCheckIn ->
            val checkInCount = storeCheckIn.countBookings(eventId, bookingFromDb._id)
            bookingFromDb.booking.apply {
              checkIns = checkInCount
            }
          }
        }
      }

    return if (booking == null) {
      if (allowUpdate) {
        // Not found locally: download the event's bookings once and look again
        session.update()
        getBookingOrUpdate(normalizedCode, false)
      } else {
        Result.failure(Throwable("Booking not found"))
      }
    } else {
      Result.success(booking)
    }
  }

  private suspend fun ScanSession.update() {
    // The retry in getBookingOrUpdate runs only after this suspend call returns.
    bookingsDownloader.downloadBookings(eventId, venueId) {
      onBookingsDownloaded()
    }
  }

  private suspend fun onBookingMatch(normalizedCode: String, booking: Booking): ScanResult {
    val scanResult = checkBooking(normalizedCode, booking)

    // Every non-successful result, NOT_AMONG_FILTERED included, is returned without writing a
    // check-in.
    return if (scanResult.resultType != ScanResultType.SUCCESSFUL) {
      scanResult
    } else {
      val venue = session.venueId
      val preferences = session.preferencesDataSource
      val checkIn = CheckIns().apply {
        eventId = event.id
        // The partition key is "venue_" plus the venue id, for example venue 42 gives "venue_42".
        _partition = "venue_$venue"
        count = 1
        createdBy = preferences.legacyUserId
        type = CheckInType.SCAN.value
        version = metadataProvider.appVersion
      }
      val checkInScans =
        CheckIns_BookingScans().apply {
          _partition = "venue_$venue"
          this.checkIn = checkIn
          bookingId = booking.id
          pass = normalizedCode
        }

      // A booking with no rsvp, payment or price records paid as 0.0.
      val paid = booking.rsvp?.payment?.price?.amount ?: 0.0
      val details = CheckIns_Details().apply {
        this.checkIn = checkIn
        _partition = checkIn._partition
        count = 1
        gender = "undefined"
        this.paid = paid
      }
      checkIn.details = RealmListFactory.of(details)
      // Copying checkInScans also copies the unmanaged checkIn and its details it refers to. When
      // realmOrNull yields null the write is skipped, and the method still goes on to report
      // success.
      session.dataHolder.secondary.realmSyncManager.realmOrNull()?.write {
        copyToRealm(checkInScans, UpdatePolicy.ALL)
      }

      // Changes only the in-memory Booking, so the caller sees the count including this scan.
      booking.checkIns = booking.checkIns + 1
      scanResult.apply {
        this.booking = booking
        resultType = ScanResultType.SUCCESSFUL
        message = application.getString(R.string.scan_successful)
      }
    }
  }

  private fun checkBooking(
    normalizedCode: String,
    dbBooking: Booking
  ): ScanResult {
    // Starts as SUCCESSFUL; each check below either returns early with another type or leaves it
    // as it is.
    val scanResult = ScanResult(resultType = ScanResultType.SUCCESSFUL)

    val selectedOptions = filtersRepo.filters.value

    val eventId = event.id
    val dataHolder = session.dataHolder
    val hasCancelledTicket = dataHolder.hasCancelledTicket(
      eventId,
      normalizedCode
    )

    if (hasCancelledTicket) {
      scanResult.resultType = ScanResultType.ALREADY_REFUNDED
      return scanResult
    }

    val firstName: String?
    val lastName: String?

    val pass = dbBooking.passes
      ?.first { it.code.lowercase() == normalizedCode.lowercase() }
    firstName = pass?.firstName
    lastName = pass?.lastName

    // Pass names are used only when both are non-empty. A pass with first name "Ana" and an empty
    // last name falls back to the booking's attendee name.
    val attendeeName = if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
      dbBooking.attendee?.let { AttendeeName(it.firstName, it.lastName) }
    } else {
      AttendeeName(firstName, lastName)
    }

    attendeeName?.let {
      scanResult.attendeeName = attendeeName
    }

    // Time of an earlier scan or manual check-in of this pass, if any
    val bookingId = dbBooking.id
    // A booking scan takes precedence over a manual check-in. Both queries compare pass with
    // normalizedCode exactly, without ignoring case.
    val checkIn = dataHolder.secondary.let {
      it.realmSyncManager.realmOrNull()?.let {
        val scanResult1 = it.query<CheckIns_BookingScans>(
          "bookingId == $0 AND pass == $1",
          bookingId,
          normalizedCode
        ).first().find()

        scanResult1
          ?.checkIn
          ?.createdAt ?: it.query<CheckIns_BookingManuals>(
          "bookingId == $0 AND pass == $1",
          bookingId,
          normalizedCode
        ).first().find()?.checkIn?.createdAt
      }
    }
      ?.let {
        DateTimeConverter.toZonedDateTime(it)
      }

    // Lazy, so the timezone preference is read only when an earlier check-in was found; it
    // defaults to "Europe/Madrid".
    val timeZone by lazy {
      TimeZone
        .getTimeZone(
          session.preferencesDataSource.preferences.getString(
            "timezone",
            "Europe/Madrid"
          )
        )
        .toZoneId() ?: ZoneId.systemDefault()
    }

    if (checkIn != null) {
      scanResult.booking = dbBooking

      // Shows only the hour and minute in the venue timezone, for example "18:05".
      val formatter = DateTimeFormatter.ofPattern("HH:mm").withZone(timeZone)
      val scannedTime = checkIn.let { scanTime ->
        formatter.format(scanTime)
      }
      scanResult.scannedTime = scannedTime
      scanResult.resultType = ScanResultType.ALREADY_SCANNED
      return scanResult
    }

    // True when overbooking is not allowed, which includes the case where rsvp or limits is
    // missing.
    val reatedByFormula = (dbBooking.rsvp?.limits?.isOverbookingAllowed
      ?: false)
      .not()

    // With 2 passes and 2 recorded check-ins, 3 > 2 means the limit is reached; with 1 check-in, 2
    // > 2 lets the scan pass. A booking without passes counts as size 0, so the limit is always
    // reached.
    val passesGreaterThanCheckIns = (
      dbBooking.checkIns + 1 > (dbBooking.passes?.size ?: 0)
      )

    if (reatedByFormula && passesGreaterThanCheckIns) {
      scanResult.booking = dbBooking
      scanResult.limitsReached = true

      scanResult.resultType = ScanResultType.LIMITS_REACHED
      return scanResult
    }

    // Bounds are compared in epoch milliseconds, so a scan made exactly at validFrom or at
    // validUntil passes.
    val now = Calendar.getInstance().timeInMillis
    dbBooking.rsvp?.checkInTime?.let {
      it.validFrom?.let {
        if (now < it.toInstant().toEpochMilli()) {
          scanResult.resultType = ScanResultType.VALID_FROM_NOT_REACHED
          scanResult.message = application.getString(R.string.scan_valid_from_not_reached)
          return scanResult
        }
      }
    }

    dbBooking.rsvp?.checkInTime?.let {
      it.validUntil?.let {
        if (now > it.toInstant().toEpochMilli()) {
          scanResult.resultType = ScanResultType.VALID_UNTIL_EXCEED
          scanResult.message = application.getString(R.string.scan_valid_until_exceeded)
          return scanResult
        }
      }
    }

    // Filtering applies only when at least one filter list is non-empty.
    val applyFilters =
      selectedOptions.bookingFilterList.isNotEmpty() || selectedOptions.channelFilterList.isNotEmpty()

    if (applyFilters) {
      // The rsvp id is looked up among the booking filter ids, and the channel id among the
      // channel filter ids; a match in either list admits the booking.
      val matchBooking = dbBooking.rsvp?.let {
        selectedOptions.bookingFilterList
          .map { it.id }
          .contains(it.id)
      } ?: false

      val matchChannel = dbBooking.channel?.let {
        selectedOptions.channelFilterList
          .map { it.id }
          .contains(it.id)
      } ?: false

      val allowed = matchBooking || matchChannel
      // No early return is needed here, because this is the last check and the result is returned
      // as it stands.
      if (!allowed) {
        scanResult.resultType = ScanResultType.NOT_AMONG_FILTERED
        scanResult.message = application.getString(R.string.scan_not_among_filtered)
      }
    }

    return scanResult
  }
}
