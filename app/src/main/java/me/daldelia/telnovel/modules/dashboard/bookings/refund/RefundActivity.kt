/*
 * Shows the refund screen for one booking and runs its confirm, submit and result flow. onCreate
 * reads the booking and two ids from the launching intent, builds a RefundViewModel through an
 * injected factory and binds it to the layout. The view model drives the UI by invoking lambda
 * properties that the activity assigns: confirmation, success, error and close. In the other
 * direction, the activity turns network-state changes into start and finish calls on the view
 * model.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.refund

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.databinding.ActivityBookingRefundBinding
import me.daldelia.telnovel.modules.custom.DialogDisplay

@AndroidEntryPoint
class RefundActivity : Hilt_RefundActivity() {
    companion object {
        const val EXTRA_EVENT_ID = "extraEventId"
        const val EXTRA_VENUE_ID = "extraVenueId"
        const val EXTRA_BOOKING = "extraBooking"
    }

    private lateinit var binding: ActivityBookingRefundBinding
    private lateinit var viewModel: RefundViewModel
    private lateinit var view: View
    private lateinit var booking: Booking
    @Inject lateinit var refundViewModelFactory: RefundViewModel.RefundViewModelFactory
    private var eventId: Int = 0
    private var venueId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the booking extra is absent, so callers must always supply one.
        booking = intent.getSerializableExtra(EXTRA_BOOKING) as Booking
        // Both ids fall back to 0 when their extras are missing.
        eventId = intent.getIntExtra(EXTRA_EVENT_ID, 0)
        venueId = intent.getIntExtra(EXTRA_VENUE_ID, 0)

        // The factory ignores the requested class and always builds from the injected factory.
        // ViewModelProvider reuses an existing instance after a configuration change, so create
        // runs only the first time.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return refundViewModelFactory.create(booking, eventId, venueId) as T
            }

        }).get(RefundViewModel::class.java)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_refund)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        view = binding.root

        setUpViewModelCallbacks()
        setUpViewModelObservables()
    }

    fun setUpViewModelCallbacks() {
        viewModel.shouldDisplayConfirmationDialog = {
            DialogDisplay.getRefundDialog(this, { viewModel.doRefund(binding.etRefundMessage.text?.trim().toString()) }, {}).show()
        }

        viewModel.shouldDisplaySuccessResultDialog = {
            DialogDisplay.getRefundResultDialog(this, getString(R.string.dialog_refund_successful)) { closeActivity() }.show()
        }

        // Without a message from the server, the shown text depends on connectivity
        viewModel.shouldDisplayErrorResultDialog = { message ->
            if (message == null) {
                if (NetworkState.isConnected(this)) {
                    // Error dialogs get empty actions, so the screen stays open after they are
                    // dismissed.
                    DialogDisplay.getRefundResultDialog(this, getString(R.string.dialog_refund_error)) {
                    }.show()
                } else {
                    DialogDisplay.getRefundResultDialog(this, getString(R.string.error_message_generic)) {
                    }.show()
                }
            } else
                DialogDisplay.getRefundResultDialog(this, message) {
                }.show()
        }

        viewModel.shouldCloseActivity = {
            closeActivity()
        }
    }


    fun setUpViewModelObservables() {
        viewModel.getNetworkState().observe(this) { networkState ->
            if (networkState == NetworkState.LOADING) {
                viewModel.onRemoteCallStart()
            } else {
                viewModel.onRemoteCallFinish()
            }
        }
    }

    internal fun closeActivity() {
        finish()
        // Called right after finish so the closing uses the slide animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on rotation because the view model survives it. onClose runs only when the
        // activity is really ending.
        if (!isChangingConfigurations) viewModel.onClose()
    }
}
