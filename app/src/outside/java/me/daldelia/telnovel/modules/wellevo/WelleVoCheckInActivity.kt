/*
 * Runs the show-up check-in screen for one event that arrives in the launching intent. Injection
 * runs once a context is attached. onCreate then reads the event, gets the view model through a
 * factory and binds the layout. It adds vertical or horizontal selector buttons, chosen by the
 * extended check-in preference. The view model reports back through callbacks set here: a save
 * closes the screen with RESULT_OK, and a selection change opens the extra price dialog, whose
 * callback hands the value back for that button position. Without an event the screen shows an
 * error and finishes before any layout is set.
 */
package me.daldelia.telnovel.modules.wellevo

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.checkin.CheckInActivity
import app.ui.binding.WellevoBinding
import entrypoint.ShowUpsCheckInActivityInjector
import app.bookings.ui.ScreenViewModelFactory
import g.a_2
import app.di3.AppComponent
import injection.ShowUpsCheckInComponent
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event
import payments.PaymentTracker
import ui.showError

class WelleVoCheckInActivity : CheckInActivity() {

    lateinit var component: ShowUpsCheckInComponent
    override lateinit var viewModel: WelleVoCheckInViewModel
    /**
     * Guard flag that keeps injection to a single run, even if injectDependencies is called again
     * after the context listener has fired.
     */
    var injected = false
    lateinit var rootView: View

    init {
        // Dependencies are injected once a context is attached
        addOnContextAvailableListener { injectDependencies() }
    }

    override fun actionBarConfig(actionBar: a_2) {
        with(actionBar) {
            o()
            m(false)
            n(false)
        }
    }

    override fun injectDependencies() {
        if (!injected) {
            injected = true
            (generatedComponent() as ShowUpsCheckInActivityInjector as AppComponent).also { appComponent ->
                paymentTracker = appComponent.singletonComponent.paymentTrackerProvider.get() as PaymentTracker
                component = appComponent.welleVoComponentProvider.get() as ShowUpsCheckInComponent
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and later the typed overload is used; older versions take the untyped one with
        // a safe cast, so a value of another type becomes null and takes the error path.
        val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("extraEvent", Event::class.java)
        } else {
            intent.extras?.getParcelable<Parcelable>("extraEvent") as? Event
        }

        event?.let {
            val viewModelFactory = ScreenViewModelFactory(this, it, 5)
            viewModel =
                ViewModelProvider(
                    viewModelStore,
                    viewModelFactory,
                    defaultViewModelCreationExtras,
                ).get(WelleVoCheckInViewModel::class.java)
        } ?: run {
            showError()
            finish()
            // Returning here is needed because the code below reads the lateinit viewModel, which
            // would throw if it was never assigned.
            return
        }

        val binding = DataBindingUtil.setContentView<WellevoBinding>(this, R.layout.wellevo)

        binding.showup = viewModel
        binding.lifecycleOwner = this
        rootView = binding.root
        // The view model reads the same preference in its init to create gender or unisex buttons,
        // so the vertical or horizontal layout matches that button set.
        if (viewModel.preferencesDataSource.isExtendedCheckIn()) {
            addVerticalButtons(binding.llShowUpSelectorLayout, rootView as ViewGroup, viewModel)
        } else {
            addHorizontalButtons(binding.llShowUpSelectorLayout, rootView as ViewGroup, viewModel)
        }

        // Assigning the callbacks after the view model is built still works, because its buttons
        // call wrapping lambdas that read these properties only when a selection happens.
        viewModel.onSaved = {
            setResult(RESULT_OK)
            finish()
        }

        viewModel.onSelectedChanged = { position ->
            showExtraPriceDialog(ExtraPriceCallback(this, position))
        }

        viewModel.onExtraSelectedChanged = { position ->
            showExtraPriceDialog(ExtraPriceCallback(this, position))
        }

        observeState()

    }

    /**
     * Intentionally empty; observation starts through observeState in onCreate, after the
     * callbacks are in place.
     */
    override fun initObservers() = Unit

}
