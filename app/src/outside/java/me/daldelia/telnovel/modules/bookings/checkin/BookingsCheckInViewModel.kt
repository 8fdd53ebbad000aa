/*
 * Builds the state for a booking's manual check-in screen. The constructor creates a
 * BookingCheckInRepository from the event's venue and id, reads the booking's count limit and the
 * event's extra prices, and picks gender or unisex buttons from a preference. It also loads
 * add-ons in the background. submitManualCheckIn turns the current count into a CheckIns record,
 * links it to the booking through CheckIns_BookingManuals, saves it and then runs onSuccess.
 * checkPassesAvailable reports whether passes are already used and, if so, sets a message on
 * checkInState.
 */
package me.daldelia.telnovel.modules.bookings.checkin

import repositories.BookingCheckInRepository
import app.telnovel.repository.DataHolder
import app.checkin.CheckInViewModel
import checkinui.CheckInUiState
import options.CheckInOptions
import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import app.bridge.TaggedWrapper
import app.venue.store.CheckInCounter
import app.settings2.PreferencesDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckInType
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.Pass
import realmlists.RealmListFactory
import factories.RepositoryFactory
import java.util.Currency

/**
 * The event must have a venue, because init dereferences it with !! and throws during construction
 * otherwise.
 */
internal class BookingsCheckInViewModel(
    application: Application,
    repoFactory: RepositoryFactory,
    private val preferencesDataSource: PreferencesDataSource,
    private val checkInRepository: TaggedWrapper,
    private val metadataProvider: MetadataProvider,
    private val event: Event,
    private val booking: Booking,
    private val pass: Pass?,
    options: CheckInOptions
) : CheckInViewModel(application) {

    private val checkInStateFlow = MutableStateFlow(CheckInUiState(false, 0))
    val checkInState: StateFlow<CheckInUiState> = checkInStateFlow.asStateFlow()
    var onSuccess: () -> Unit = {}
    var onCancel: () -> Unit = {}
    var onError: (Any?) -> Unit = {}
    val bookingCheckInRepository: BookingCheckInRepository
    private val addonsFlow: MutableStateFlow<List<Any>>
    val addons: StateFlow<List<Any>>
    val currency: Currency

    init {
        val venueId = event.getVenue()!!.getId()
        val eventId = event.getId()
        val dataHolder = repoFactory.dataHolder
        bookingCheckInRepository =
            BookingCheckInRepository(dataHolder, venueId, eventId)
        addonsFlow = MutableStateFlow(emptyList())
        addons = addonsFlow
        val price = booking.getRsvp()?.getPayment()?.getPrice()
        // The upper limit for the count comes from the number of stored check-ins for this event
        // and booking.
        maxCount = (dataHolder.third as CheckInCounter).countBookings(eventId, booking.getId())
        val eventPrices = dataHolder.getExtraPrices(event.getId())
        currency = preferencesDataSource.getCurrency()
        // Both button paths get the same price, extra prices, options and currency, plus two
        // lambdas that route button actions back to loadingCheckInCount and addingCheckIn.
        if (preferencesDataSource.isExtendedCheckIn()) {
            initGenderButtons(
                price,
                eventPrices,
                options,
                currency,
                { checkIn -> loadingCheckInCount(checkIn) },
                { checkIn -> addingCheckIn(checkIn) }
            )
        } else {
            initUnisexButtons(
                price,
                eventPrices,
                options,
                currency,
                { checkIn -> loadingCheckInCount(checkIn) },
                { checkIn -> addingCheckIn(checkIn) }
            )
        }
        // The paid status is read synchronously so getAddons can use it, and addons stays an empty
        // list until the launched load finishes.
        val isBookingPaid = checkInRepository.isBookingPaid(booking.getId())
        viewModelScope.launch {
            addonsFlow.value = checkInRepository.getAddons(booking.getId(), isBookingPaid)
        }
    }

    fun submitManualCheckIn(view: View) {
        val cnt = count.value
        // A null, zero or negative count makes the call do nothing, so no record is saved and no
        // callback runs.
        if (cnt != null && cnt > 0) {
            // The callback is captured before launching, so replacing onSuccess while a save is in
            // flight does not change which callback runs.
            val callback = onSuccess
            val checkIn = CheckIns().apply {
                setEventId(event.getId())
                // The partition is "venue_" plus the venue id, so venue 42 gives "venue_42", and
                // both records share it.
                set_partition("venue_${bookingCheckInRepository.venueId}")
                setCount(cnt)
                setCreatedBy(preferencesDataSource.getLegacyUserId())
                setType(CheckInType.MANUAL.value)
                setVersion(metadataProvider.getAppVersion())
            }
            val checkIns_BookingManuals = CheckIns_BookingManuals().apply {
                set_partition("venue_${bookingCheckInRepository.venueId}")
                setCheckIn(checkIn)
                setBookingId(booking.getId())
            }
            // Nominative bookings store the pass code, or "" when there is no pass or its code is
            // null or empty; other bookings always store "".
            if (booking.isNominative()) {
                checkIns_BookingManuals.setPass(
                    if (pass?.getCode().isNullOrEmpty() || pass == null) "" else pass.getCode() ?: ""
                )
            } else {
                checkIns_BookingManuals.setPass("")
            }
            // Details are built from the filled-in checkIn, so every setter above must run before
            // this line.
            checkIn.setDetails(RealmListFactory.of(*buildCheckInDetails(checkIn = checkIn).toTypedArray()))
            // The save runs in viewModelScope, so clearing the view model cancels it, and the
            // callback runs only after saveBookingCheckIn returns normally.
            viewModelScope.launch {
                checkInRepository.saveBookingCheckIn(checkIns_BookingManuals)
                callback()
            }
        }
    }

    fun checkPassesAvailable(): Boolean {
        val repository = bookingCheckInRepository
        // A single pass is checked directly; otherwise non-nominative bookings need any pass
        // checked in and nominative bookings need every pass checked in.
        val isNotAvailable = if (pass != null) {
            (repository.dataHolder as DataHolder).isPassCheckedIn(repository.eventId, pass.getCode())
        } else if (!booking.isNominative()) {
            booking.getPasses()?.any {
                (repository.dataHolder as DataHolder).isPassCheckedIn(repository.eventId, it.getCode())
            } ?: false
        } else {
            booking.getPasses()?.all {
                (repository.dataHolder as DataHolder).isPassCheckedIn(repository.eventId, it.getCode())
            } ?: false
        }
        if (isNotAvailable) {
            checkInStateFlow.update { old ->
                old.copy(message = 2131886369)
            }
        }
        // True means check-in is not possible. For example, with passes A checked in and B not, a
        // non-nominative booking returns true (any), while a nominative one returns false (all).
        return isNotAvailable
    }
}
