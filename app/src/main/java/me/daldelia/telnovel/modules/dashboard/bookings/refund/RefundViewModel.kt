/*
 * Drives the refund screen for one booking. The view assigns the four function fields, the button
 * handlers route clicks to them, and doRefund sends the booking, event id, venue id and message to
 * a repository. The view observes that repository's network state. The repository is built per
 * venue when the model is constructed and is closed in onClose, and provideFactory lets a
 * ViewModelProvider pass the booking and ids in.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.refund

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.data.repository.RefundRepo
import me.daldelia.telnovel.modules.base.BaseViewModel

class RefundViewModel @AssistedInject
constructor(
        private val app: Application,
        private var repoFactory: RefundRepo.Factory,
        @Assisted val booking: Booking,
        @Assisted("eventId") private val eventId: Int,
        @Assisted("venueId") private val venueId: Int
) : BaseViewModel(app) {

    val repo = repoFactory.create(venueId)

    // These callbacks default to no-ops, so any event raised before the view assigns them is
    // dropped.
    var shouldDisplayConfirmationDialog: () -> Unit = {}
    var shouldCloseActivity: () -> Unit = {}

    var shouldDisplaySuccessResultDialog: () -> Unit = {}
    // This receives the failure's message, which may be null.
    var shouldDisplayErrorResultDialog: (String?) -> Unit = {}

    fun getNetworkState(): MutableLiveData<NetworkState> {
        return repo.networkState
    }

    // On success the repository's callback opens the success dialog, and on failure the error's
    // message goes to the error dialog.
    fun doRefund(message: String) {
        repo.refundBooking(
                booking,
                eventId,
                venueId,
                message,
                {
                    shouldDisplaySuccessResultDialog()
                },
                { shouldDisplayErrorResultDialog(it.message) }
        )
    }

    fun didUserClickedRefundBtn() {
        shouldDisplayConfirmationDialog()
    }

    fun didUserClickedCancelBtn() {
        shouldCloseActivity()
    }

    override fun onClose() {
        super.onClose()
        // The repository is released after the base cleanup has run.
        repo.close()
    }

    @AssistedFactory
    interface RefundViewModelFactory {
        fun create(
                booking: Booking,
                @Assisted("eventId") eventId: Int,
                @Assisted("venueId") venueId: Int
        ): RefundViewModel
    }

    companion object {
        fun provideFactory(
                assistedFactory: RefundViewModelFactory,
                booking: Booking,
                eventId: Int,
                venueId: Int
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory{
            // This ignores modelClass and builds a RefundViewModel from the captured arguments,
            // then casts it to T.
            override fun <T : ViewModel> create(modelClass: Class<T>) = assistedFactory.create(booking, eventId, venueId) as T
        }
    }
}
