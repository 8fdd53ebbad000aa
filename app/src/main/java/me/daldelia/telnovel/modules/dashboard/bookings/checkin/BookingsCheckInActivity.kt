/*
 * Runs the check-in screen for one booking of one event. onCreate reads both from the intent,
 * builds the view model through the injected factory, and wires its callbacks to the extra-price
 * dialog, to finishing and to the refund screen. onStart inflates and binds the layout and adds
 * either the extended or the basic check-in buttons. The dialog saves a chosen price through the
 * view model's repository before the button shows it.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.checkin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.databinding.ActivityBookingCheckinBinding
import me.daldelia.telnovel.extension.setColoredStatusBar
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import me.daldelia.telnovel.modules.custom.DialogDisplay
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundActivity

@AndroidEntryPoint
class BookingsCheckInActivity : Hilt_BookingsCheckInActivity() {

    @Inject
    lateinit var bookingsCheckInViewModelFactory: BookingsCheckInViewModel.BookingsCheckInViewModelFactory

    private lateinit var event: Event
    private lateinit var booking: Booking
    private lateinit var view: View
    private val disposable = CompositeDisposable()

    lateinit var viewModel: BookingsCheckInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required here; a missing or wrongly typed extra makes the cast throw.
        event = intent.getSerializableExtra(EXTRA_EVENT) as Event
        booking = intent.getSerializableExtra(EXTRA_BOOKING) as Booking

        // The anonymous factory ignores the requested class and always builds from the injected
        // factory. ViewModelProvider calls it only when no instance is stored for this activity,
        // so a rotation keeps the existing view model.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return bookingsCheckInViewModelFactory.create(event, booking, getStringPackage()) as T
            }
        }).get(BookingsCheckInViewModel::class.java)

        setUpViewModelCallbacks()
    }

    fun setUpViewModelCallbacks() {
        // Only an extra-type button with no price yet opens the dialog; a priced one keeps its
        // amount.
        viewModel.shouldDisplayExtraPriceDialog = { index ->
            if (viewModel.btnsViewModels[index].type == CheckInBtnType.EXTRA) {
                if (viewModel.btnsViewModels[index].price == null) {
                    displayExtraDialog(index)
                }
            }
        }
        // Unlike the callback above, this opens the dialog even when an extra price is already
        // set.
        viewModel.shouldResetExtraPrice = { index ->
            if (viewModel.btnsViewModels[index].type == CheckInBtnType.EXTRA) {
                displayExtraDialog(index)
            }
        }
        viewModel.shouldCloseActivity = {
            finish()
        }
        viewModel.shouldStartRefundActivity = {
            val intent = Intent(this, RefundActivity::class.java).apply {
                putExtra("extraBooking", booking)
                putExtra("extraEventId", event.id)
                // An event without a venue sends 0 as the venue id.
                putExtra("extraVenueId", event.venue?.id ?: 0)
            }
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

    }

    /**
     * id is an index into btnsViewModels. A non-null price is saved for the event and that
     * button's gender, and the button shows the new amount only in the repository's completion
     * callback. The second lambda clears focus and the selection.
     */
    private fun displayExtraDialog(id: Int) {
        val dialog = DialogDisplay.getExtraDialog(this, { extraPrice ->
            if (extraPrice != null) {
                viewModel.repo.setEventExtraAmountPerGender(
                    event.id,
                    viewModel.btnsViewModels[id].gender.toString(),
                    Price(extraPrice, viewModel.getCurrency())
                ) {
                    viewModel.btnsViewModels[id].setNewAmount(extraPrice)
                }
            }
        }, {
            view.clearFocus()
            viewModel.selectedBtnId = null
        })
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // The content view is set in onStart rather than onCreate. It is therefore inflated and
        // bound again each time the activity returns to the foreground, such as after the refund
        // screen closes.
        val binding: ActivityBookingCheckinBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_booking_checkin)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        view = binding.root
        window.setColoredStatusBar(R.color.DaldeliaDarkBackground)

        if (viewModel.isExtendedCheckIn()) {
            inflateExtendedCheckInButtonsLayout(
                binding.llBookingSelectorLayout, binding.root
                        as ViewGroup, viewModel
            )
        } else {
            inflateBasicCheckInButtonsLayout(
                binding.llBookingSelectorLayout, binding.root
                        as ViewGroup, viewModel
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        // During a configuration change the view model survives, so onClose runs only when the
        // activity is really going away.
        if (!isChangingConfigurations) {
            viewModel.onClose()
        }
    }


    companion object {
        val EXTRA_EVENT = "extraEvent"
        val EXTRA_BOOKING = "extraBooking"
    }

}
