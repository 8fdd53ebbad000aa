/*
 * Builds the settings screen: it inflates the layout, wires three toggles and two rows to
 * listeners, shows a footer and starts collecting the view model's UI state. In onCreate it then
 * fills that state from stored preferences and, in a coroutine, asks the backend whether the venue
 * allows check-in. The synchronous fill and the later network result both write to the same
 * _uiState, each copying in only its own fields.
 */
package me.daldelia.telnovel.modules.settings

import S.f_2
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Z_2
import androidx.lifecycle.viewModelScope
import callbacks.BookingCallback
import app.ui.binding.SettingsAppBarBinding
import di.ActivityComponentImpl
import app.dialogs.ViewClickListener
import g.a_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listeners.ContextListener
import listeners.ResultListener
import me.daldelia.telnovel.R
import settings.SettingsActivityInjector
import app.settings.SettingsCheckListener
import settings.SettingsViewModel
import app.ui.BaseActivityWithFlows

class SettingsActivity : BaseActivityWithFlows() {
    lateinit var binding : SettingsAppBarBinding
    /**
     * Guards inject so the callback is fetched from the component only once, however often inject
     * runs.
     */
    var injected = false

    init {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(ContextListener(this, 15))
    }

    override fun configureActionBar(actionBar: a_2) {
        actionBar.o()
        actionBar.m(true)
        actionBar.n(true)
        actionBar.q(getString(R.string.settings))
    }

    override fun initObservers() {
        collectFlow(viewModel.uiState, BookingCallback(this, 4))
    }

    override val viewModel: SettingsViewModel by viewModels()
    /**
     * Declared as a field initializer because activity result launchers must be registered before
     * the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(Z_2(2), ResultListener(this, 20))

    override fun inject() {
        if(injected.not()){
            injected = true
            callback = ((generatedComponent() as SettingsActivityInjector) as ActivityComponentImpl).singletonComponent.paymentTrackerProvider.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so every use of it must come after this assignment.
        binding = f_2.c(this, R.layout.settings_app_bar)
        binding.toggleSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 0))
        binding.secondToggle.setOnCheckedChangeListener(SettingsCheckListener(this, 1))
        binding.firstToggle.setOnCheckedChangeListener(SettingsCheckListener(this, 2))
        binding.firstRow.setOnClickListener(ViewClickListener(this, 3))
        binding.secondRow.setOnClickListener(LogOutClickListener(this))
        // The footer_format resource is filled with two fixed string arguments.
        val footerText = getString(R.string.footer_format, "2.9.9", "321")
        binding.footerLabel.text = footerText
        observeState()
        val settingsViewModel = viewModel
        // The venue id is read once here, before the coroutine starts, and the coroutine uses that
        // captured value.
        val venueId = settingsViewModel.repository.localDataSource.getVenueId()
        // Asks the backend whether the user may check in at the current venue
        settingsViewModel.viewModelScope.launch {
            settingsViewModel.safeApiCall {
                val remoteDataSource = settingsViewModel.repository.remoteDataSource
                val metadataProvider = remoteDataSource.metadataProvider
                val versionCode = metadataProvider.versionCode
                val language = metadataProvider.language
                val platform = remoteDataSource.platform
                // Only the response's success flag is kept; its body is not read.
                val response = remoteDataSource.service.checkUserAccessForVenueCheckIn(venueId, platform, versionCode, language)
                // update reapplies its lambda if the state changed in the meantime, so this write
                // and the preference fill below keep each other's fields.
                settingsViewModel._uiState.update { state ->
                    state.copy(hasCheckInAccess = response.isSuccessful)
                }
            }
        }
        // Fills the switches and labels from the stored session
        settingsViewModel._uiState.update { state ->
            val sessionRepository = settingsViewModel.sessionRepository
            val checkInEnabled = sessionRepository.preferences.isCheckInEnabled()
            val preferences = sessionRepository.preferences
            val sharedPreferences = preferences.sharedPreferences
            // Missing flags default to false, and a null venue or user leaves the venue name or
            // email empty.
            state.copy(
                checkInEnabled = checkInEnabled,
                vipCheckIn = sharedPreferences.getBoolean("vipCheckIn", false),
                refundActive = sharedPreferences.getBoolean("refundActive", false),
                singleVenueUser = sharedPreferences.getBoolean("singleVenueUser", false),
                venueName = preferences.getVenue()?.name ?: "",
                email = preferences.getUser()?.data?.email ?: ""
            )
        }
    }

}
