/*
 * Drives the manual check-in screen for one booking of an event, with the event, booking and
 * string package supplied at runtime through an assisted factory. On construction it reads the
 * booking's earlier check-in count, the event's extra price list and the stored currency, using a
 * repository scoped to the event's venue. A preference then decides whether extended or basic
 * check-in buttons are built. Confirming writes one manual CheckIns record linked to the booking,
 * and the host supplies callbacks for closing and for refund navigation. Predicates combine
 * preferences with booking and RSVP data to decide completion and refund eligibility.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.checkin

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.realm.RealmList
import java.util.Currency
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckInType
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.network.realm.RealmManager
import me.daldelia.telnovel.data.repository.BookingsCheckInRepo
import me.daldelia.telnovel.modules.base.checkin.BaseCheckInViewModel
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage

class BookingsCheckInViewModel @AssistedInject constructor (
        app: Application,
        private var repoFactory: BookingsCheckInRepo.Factory,
        private val preferencesDataSource: PreferencesDataSource,
        @Assisted private val event: Event,
        @Assisted val booking: Booking,
        @Assisted private val stringPackage: CheckInStringPackage

        ) : BaseCheckInViewModel(app) {

    @AssistedFactory
    interface BookingsCheckInViewModelFactory {
        fun create(event: Event, booking: Booking, stringPackage: CheckInStringPackage): BookingsCheckInViewModel
    }

    companion object {
        /**
         * Lets ViewModelProvider build this view model from runtime arguments; the requested
         * modelClass is ignored and the result is cast unchecked.
         */
        fun provideFactory(
                assistedFactory: BookingsCheckInViewModelFactory,
                event: Event,
                booking: Booking,
                stringPackage: CheckInStringPackage
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(event, booking, stringPackage) as T
            }
        }
    }

    /**
     * The host assigns these callbacks; until then they are no-ops.
     */
    var shouldCloseActivity: (() -> Unit) = {}
    var shouldStartRefundActivity: (() -> Unit) = {}

    /**
     * Built at property initialization, before the init block, so the block can use it; the !!
     * throws if the event has no venue.
     */
    val repo: BookingsCheckInRepo = repoFactory.create(this.event.venue!!.id, this.event.id)

    //region VARIABLES
    //  ------------------------------------------------------------------------------------------------------------------------
    private var baseCurrency: Currency
    fun getCurrency(): Currency { return baseCurrency }
    //endregion

    init {

        val rsvpFetchedPrice = booking.rsvp?.payment?.price
        // Stored in the base class field that isCheckedInCompleted reads later.
        checkedInCount = this.repo.getBookingCheckIns(booking.id)

        val eventExtraPriceList = this.repo.getEventExtraPriceList(this.event.id)
        baseCurrency = preferencesDataSource.getCurrency()

        // Both branches get the same price, currency and string inputs, and route clicks and long
        // clicks to didUserClickOnBtn and didUserLongClickOnBtn.
        if (preferencesDataSource.isExtendedCheckIn()) {
            this.initExtendedCheckInButtonsViewModels(rsvpFetchedPrice, eventExtraPriceList, stringPackage, baseCurrency,
                    { didUserClickOnBtn(it) }, { didUserLongClickOnBtn(it) })
        } else {
            this.initBasicCheckInButtonsViewModels(rsvpFetchedPrice, eventExtraPriceList, stringPackage, baseCurrency,
                    { didUserClickOnBtn(it) }, { didUserLongClickOnBtn(it) })
        }
    }

    override fun didUserClickedConfirmBtn(view: View) {
        // Saves only when the running total is positive; a null or zero total does nothing and the
        // screen stays open.
        totalCheckInsCount.value?.takeIf {  it > 0 }?.let {
            setBookingCheckIns(booking, it, shouldCloseActivity)
        }
    }

    override fun didUserClickedCancelBtn(view: View) {
        shouldCloseActivity()
    }

    fun didUserClickedRefundBtn(){
        shouldStartRefundActivity()
    }

    fun isBookingCompletedOrRefunded(): Boolean = isCheckedInCompleted() || isBookingCancelled()

    /**
     * All four must hold: refunds enabled in preferences, booking not cancelled, a positive price
     * and a refundable RSVP.
     */
    fun isBookingRefundable(): Boolean  = preferencesDataSource.isRefundActive() && !isBookingCancelled() && !isBookingFree() && isRsvpRefundable()

    fun isCheckedInCompleted():Boolean {
        val isOverbookingAllowed = booking.rsvp?.limits?.isOverbookingAllowed ?: false
        val checkedInCount = this.checkedInCount
        // Elvis binds tighter than ==, so this compares against passes size or 0. With 3 passes
        // and 3 check-ins the result is true; with no passes list it is true only at 0 check-ins;
        // allowed overbooking always gives true.
        return isOverbookingAllowed || checkedInCount == booking.passes?.size ?: 0
    }

    fun isBookingCancelled(): Boolean = repo.isBookingCancelled(booking.id)

    // RSVPs of type 6 are never refundable; otherwise refundable unless explicitly not prepaid
    private fun isRsvpRefundable(): Boolean = booking.rsvp?.type != 6 && (booking.rsvp?.payment?.isPrepaid ?: true)

    /**
     * A missing price counts as 0.0, so a booking without payment data is treated as free.
     */
    private fun isBookingFree(): Boolean = (booking.rsvp?.payment?.price?.amount ?: 0.0).compareTo(0.0) <= 0

    private fun setBookingCheckIns(booking: Booking, totalCounter: Int, onCompletion: () -> Unit) {
        // Both records use the partition key of the repo's venue, so they share one partition.
        val parentCheckIn = CheckIns(
                createdBy = preferencesDataSource.getUserId(),
                type = CheckInType.MANUAL.value,
                eventId = this.event.id,
                _partition = RealmManager.getPartitionKey(this.repo.venueId),
                count = totalCounter)

        val bookingCheckIn = CheckIns_BookingManuals(
                bookingId = booking.id,
                _partition = RealmManager.getPartitionKey(this.repo.venueId),
                checkIn = parentCheckIn
        )

        // The details are built from the parent, stored on it, and also passed separately to the
        // repo with the completion callback.
        val checkInsDetailsList = getCheckInsDetailsList(parentCheckIn)
        parentCheckIn.details = RealmList(*checkInsDetailsList.toTypedArray())

        this.repo.setBookingManualCheckIn(bookingCheckIn,checkInsDetailsList, onCompletion)
    }

    override fun isExtendedCheckIn(): Boolean = preferencesDataSource.isExtendedCheckIn()

    /**
     * The repository is closed after the base class cleanup.
     */
    override fun onClose() {
        super.onClose()
        repo.close()
    }
}
