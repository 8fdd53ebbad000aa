/*
 * Hosts the offline-payment dialog. It reads a Booking and an Event from its intent extras, puts
 * them into the view model's state, and wires the layout's two buttons to the cancel and confirm
 * handlers. The view model comes from a factory that wires it to AddGuestServices and supplies its
 * realmSyncManager. initObservers routes state, loading state and one-shot events to handlers
 * built from this activity.
 */
package me.daldelia.telnovel.modules.bookings.registerOfflinePayment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.addguest.callbacks.StateCollector
import app.offlinepayment.ui.RegisterOfflinePaymentHandler
import app.offlinepayment.ui.RegisterOfflinePaymentUiState
import app.offlinepayment.ui.RegisterOfflinePaymentViewModel
import app.addguest.AddGuestServices
import app.ui.BaseActivityWithFlows
import app.ui.binding.ItemHeaderBinding
import app.ui.dialog.DialogFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.extension.onChange
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.FactoryBasedViewModelFactory

@AndroidEntryPoint
class RegisterOfflinePaymentActivity : BaseActivityWithFlows() {

    lateinit var binding: ItemHeaderBinding

    /**
     * The factory sets realmSyncManager before returning the view model, so the lateinit field is
     * ready before any confirm.
     */
    private val viewModel: RegisterOfflinePaymentViewModel by viewModels {
        FactoryBasedViewModelFactory {
            val services = AddGuestServices.of(this)
            services.wire(RegisterOfflinePaymentViewModel()).also {
                it.realmSyncManager = services.realmSyncManager
            }
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initObservers() {
        viewModel.state.onChange(
            lifecycle,
            lifecycleScope,
            RegisterOfflinePaymentHandler(this, 1)
        )
        lifecycleScope.launch {
            viewModel.loadingState.collect(StateCollector(viewModel, 4))
        }
        viewModel.events.onChange(lifecycle, lifecycleScope, RegisterOfflinePaymentHandler(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_offline_payment)
        observeState()
        DialogFactory.setupWindow(window)
        binding.primaryButton.setOnClickListener {
            viewModel.cancelButtonPressed()
        }
        // Confirm is sent only when state holds both a booking id and an event; while state is
        // null, the tap does nothing.
        binding.secondaryButton.setOnClickListener {
            val bookingId = viewModel.state.value?.booking?.id
            val event = viewModel.state.value?.event
            if (bookingId != null && event != null) {
                viewModel.confirmButtonPressed(bookingId, event)
            }
        }
        // If either extra is missing, the screen finishes without setting state, even though the
        // button listeners are already attached.
        if (intent.extras?.containsKey(BOOKING_EXTRA) != true || intent.extras?.containsKey(EVENT_EXTRA) != true) {
            finish()
            return
        }

        // From API 33 (TIRAMISU) the typed getParcelable is used; older versions use the
        // deprecated untyped call with a safe cast, which yields null for a value of another type.
        val booking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable(BOOKING_EXTRA, Booking::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>(BOOKING_EXTRA) as? Booking
        }
        val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable(EVENT_EXTRA, Event::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Parcelable>(EVENT_EXTRA) as? Event
        }
        // If either value fails to decode, state stays null and the screen stays open with nothing
        // to confirm.
        if (booking != null && event != null) {
            viewModel.state.value = RegisterOfflinePaymentUiState(
                booking = booking,
                event = event
            )
        }
    }

    companion object {
        /**
         * These are the keys under which callers must put the Booking and Event parcelables.
         */
        const val BOOKING_EXTRA = "booking_extra"
        const val EVENT_EXTRA = "event_extra"
    }
}
