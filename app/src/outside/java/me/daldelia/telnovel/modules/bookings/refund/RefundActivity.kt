/*
 * Opens a refund screen for a single booking. onCreate reads a Booking and, if present, a Pass
 * from the launching intent's extras, then builds a RefundViewModel for the booking through
 * ScreenViewModelFactory and binds it to the refund layout. Dependencies are injected once, from a
 * context-available listener registered in init, so they are in place before onCreate runs. If
 * there is no booking, the screen resets RealmObjectAccessor and finishes before any layout or
 * view model exists. Each view model outcome callback closes the activity, and the pass is given
 * to the view model after the callbacks are set.
 */
package me.daldelia.telnovel.modules.bookings.refund

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ProfileFormBindingBase
import app.di3.AppComponent
import app.di3.SessionManager
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Pass
import network.NetworkStateHelper
import realm.RealmObjectAccessor
import app.ui.BaseActivityWithFlows
import app.bookings.ui.ScreenViewModelFactory

class RefundActivity : BaseActivityWithFlows() {
    
    // Dependencies
    private lateinit var sessionManager: SessionManager
    private lateinit var networkStateHelper: NetworkStateHelper
    
        // State Variables
    private var booking: Booking? = null
    /**
     * Stays at DEFAULT_INDEX (0) when the launching intent carries no venue id.
     */
    private var venueId: Int = DEFAULT_INDEX
    private var pass: Pass? = null
    
        // UI
    lateinit var binding: ProfileFormBindingBase
    
        /**
         * Guards inject() so that a repeated context-available callback does not assign the
         * injected fields again.
         */
        private var injected = false

    override lateinit var viewModel: RefundViewModel

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun initObservers() {
        // Setup observers if needed
    }

    protected override fun inject() {
        if (!injected) {
            injected = true

            val injector = generatedComponent() as AppComponent
            val v8SplashInjector = injector.appComponent

            // Populate injected fields
            paymentTracker = v8SplashInjector.database.get()
            sessionManager = injector.sessionManagerProvider.get()
            networkStateHelper = v8SplashInjector.resourceStore.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load parameters
        val extras = intent.extras
        booking = if (extras != null) {
            // From API 33 the typed getParcelable overload is used. Older releases use the
            // deprecated untyped call with a safe cast, so a value of another type gives null
            // instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("extraBooking", Booking::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("extraBooking") as? Booking
            }
        } else {
            null
        }
        // The event id extra is read but not kept
        intent.getIntExtra("extraEventId", DEFAULT_INDEX)
        venueId = intent.getIntExtra("extraVenueId", DEFAULT_INDEX)
        // When the extra is absent, pass stays null, and doNominativeRefund in the view model then
        // sends nothing.
        if (intent.hasExtra("extraPass")) {
            val passExtras = intent.extras
            pass = if (passExtras != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    passExtras.getParcelable("extraPass", Pass::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    passExtras.getParcelable<Parcelable>("extraPass") as? Pass
                }
            } else {
                null
            }
        }

        // Bind ViewModel and UI
        booking?.let { booking ->
            viewModel = ViewModelProvider(this, ScreenViewModelFactory(this, booking, 2))[RefundViewModel::class.java]
        } ?: run {
            // With no booking no view model can be built, so the screen closes before
            // setContentView. The return keeps the lateinit viewModel and binding from being read.
            RealmObjectAccessor.reset(this)
            finish()
            return
        }
        binding = DataBindingUtil.setContentView<ProfileFormBindingBase>(this, R.layout.layout_refund_dialog)
            .apply {
                profile = viewModel
                lifecycleOwner = this@RefundActivity
            }

        // Configure ViewModel for this scenario
        with(viewModel) {
            onCancelled = { finish() }
            onSuccess = { finish() }
            onError = { message -> finish() }
            onDismiss = { finish() }
            pass = this@RefundActivity.pass
        }

        observeState()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
