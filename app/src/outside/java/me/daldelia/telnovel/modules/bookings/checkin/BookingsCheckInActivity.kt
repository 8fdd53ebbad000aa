/*
 * Runs a check-in screen for one booking of an event, read from the launching intent together with
 * an optional pass. onCreate builds the view model from the event and booking, inflates the
 * data-bound layout, sets up a horizontal list and the booking selector buttons, then hands
 * view-model callbacks back to the activity and starts observing. If the event or booking is
 * missing, it shows an error and finishes instead. onResume recomputes the progress message,
 * progress visibility and item enabled flags from the view model's booking and pass each time the
 * screen comes back to the front.
 */
package me.daldelia.telnovel.modules.bookings.checkin

import F4.A_2
import S.f_2
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Z_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.O_2
import base.BaseActivity
import checkinui.BookingsCheckInActivityInjector
import components.CheckInAdapter
import core.AppManager
import d.c_2
import databinding.ActivityBookingsCheckInBinding
import di.ActivityComponentImpl
import di.ActivityHelper
import disposables.DisposableSlot
import kotlinx.coroutines.flow.update
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.Pass
import me.daldelia.telnovel.extension.collectIn
import ui.WindowHelper
import util.Alerts

class BookingsCheckInActivity : BaseActivity() {

    lateinit var activityHelper: ActivityHelper

    override lateinit var viewModel: BookingsCheckInViewModel

    /**
     * Guards injectDependencies so that repeated calls do not replace appManager and
     * activityHelper.
     */
    var injected = false

    init {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(callbacks.m_2(this, 6))
    }

    /**
     * Released in onDestroy, which first checks that it is not already disposed.
     */
    private val disposableSlot = DisposableSlot(1)

    private var event: Event? = null
    private var booking: Booking? = null
    private var pass: Pass? = null

    private lateinit var rootView: View
    private lateinit var binding: ActivityBookingsCheckInBinding

    private var resultLauncher: c_2? = null

    private var adapter: CheckInAdapter? = null

    override fun initObservers() {
        viewModel.actions.collectIn(lifecycle, lifecycleScope, checkinui.b_2(this, 0))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val eventExtras = intent.extras
        event = if (eventExtras != null) {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // with a safe cast, so a value of the wrong type becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                eventExtras.getParcelable("extraEvent", Event::class.java)
            } else {
                @Suppress("DEPRECATION")
                eventExtras.getParcelable<Parcelable>("extraEvent") as? Event
            }
        } else {
            null
        }
        val bookingExtras = intent.extras
        booking = if (bookingExtras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                bookingExtras.getParcelable("extraBooking", Booking::class.java)
            } else {
                @Suppress("DEPRECATION")
                bookingExtras.getParcelable<Parcelable>("extraBooking") as? Booking
            }
        } else {
            null
        }

        // Unlike event and booking, a missing pass is not an error, and pass simply stays null.
        if (intent.hasExtra("extraPass")) {
            val passExtras = intent.extras
            pass = if (passExtras != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    passExtras.getParcelable("extraPass", Pass::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    passExtras.getParcelable<Parcelable>("extraPass") as? Pass
                }
            } else {
                null
            }
        }

        val currentEvent = event
        val currentBooking = booking
        // Both values are required; the early return skips all of the layout, list and callback
        // setup below.
        if (currentEvent != null && currentBooking != null) {
            // Builds the view model for the event and booking passed in the intent
            val factory = components.b_2(this, currentEvent, currentBooking, 1)
            val provider = A_2(viewModelStore, factory, defaultViewModelCreationExtras)
            val modelClass = BookingsCheckInViewModel::class
            // Local and anonymous classes have no qualified name, so they cannot form the store
            // key.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches the one ViewModelProvider uses by default, so the same instance is
            // returned from viewModelStore after a configuration change.
            viewModel = provider.q(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
            ) as BookingsCheckInViewModel
        } else {
            Alerts.showError(this)
            finish()
            return
        }

        binding = f_2.c(this, R.layout.activity_bookings_check_in) as ActivityBookingsCheckInBinding
        binding.setViewModel(viewModel)
        binding.o(this)

        rootView = binding.m

        WindowHelper.styleSystemBars(window)

        // The launcher is registered during onCreate because registerForActivityResult has to be
        // called before the activity is started.
        resultLauncher =
            registerForActivityResult(Z_2(2), callbacks.b_2(this, 6)) as c_2

        adapter = CheckInAdapter(checkinui.b_2(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        val snapHelper = O_2(1)
        snapHelper.attachToRecyclerView(binding.recyclerView)

        // A setting decides whether the selector buttons are laid out horizontally or vertically.
        if (viewModel.settings.useHorizontalButtons()) {
            addHorizontalButtons(binding.llBookingSelectorLayout, binding.m as ViewGroup, viewModel)
        } else {
            addVerticalButtons(binding.llBookingSelectorLayout, binding.m as ViewGroup, viewModel)
        }

        initObservers()

        viewModel.onPassCheckedIn = checkinui.b_2(this, 2)
        viewModel.onCheckInFailed = checkinui.b_2(this, 3)

        viewModel.onScanClicked = checkinui.a_2(this, 1)
        viewModel.onListClicked = checkinui.a_2(this, 2)
        viewModel.onBookingUpdated = checkinui.b_2(this, 4)

        observeState()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposableSlot.isDisposed) {
            disposableSlot.dispose()
        }
    }

    override fun onResume() {
        super.onResume()

        val state = viewModel.booking
        var hideProgress = false
        val currentPass = viewModel.pass

        // A nominative booking with a pass uses only that pass's check-in flag. Otherwise, without
        // overbooking, the flag is set when every pass is checked in; for example, 3 of 3 sets it
        // and the message, while 2 of 3 leaves both unchanged. With overbooking the flag is always
        // set.
        if (state.isNominative && currentPass != null) {
            viewModel.uiState.update { it.copy(progressMessageId = 2131886386) }
            hideProgress = currentPass.isCheckinDone
        } else {
            // A missing rsvp or missing limits counts as overbooking not allowed.
            val overbookingAllowed = state.rsvp?.limits?.isOverbookingAllowed ?: false
            // Missing passes count as zero, so a checkedInCount of 0 also sets the flag.
            val passesNumber = state.passes?.size ?: 0
            if (!overbookingAllowed) {
                hideProgress = viewModel.checkedInCount == passesNumber
                if (hideProgress) {
                    viewModel.uiState.update { it.copy(progressMessageId = 2131886385) }
                }
            } else {
                viewModel.uiState.update { it.copy(progressMessageId = 2131886386) }
                hideProgress = true
            }
        }
        // Visibility is true when the flag above is set or when the view model reports check-in
        // finished.
        val progressVisibility = hideProgress || viewModel.isCheckInFinished()
        viewModel.uiState.update { it.copy(progressVisibility = progressVisibility) }

        // Check-in availability for this booking's id is applied to every item that has content;
        // items without content are copied unchanged.
        val slot = viewModel.checkInRepository.isEnabled(state.id)

        viewModel.items.update { items ->
            items.map {
                if (it.content != null) {
                    it.copy(enabled = slot)
                } else {
                    it.copy()
                }
            }
        }
    }

    override fun injectDependencies() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as BookingsCheckInActivityInjector) as ActivityComponentImpl
            appManager = component.singletonComponent.appManagerProvider.get() as AppManager
            activityHelper = component.activityHelperProvider.get() as ActivityHelper
        }
    }
}
