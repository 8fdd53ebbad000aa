/*
 * Hosts the dashboard screen. A factory builds the DashboardViewModel and its repository holder,
 * and the activity binds the view model to the layout. Two option callbacks refetch data only when
 * the active repository's hash differs from the stored dataHash. They are assigned before the
 * navigation button is posted and before the first option is selected, because the click listener
 * and that first selection call them. A coroutine then asks the API whether the user may add
 * guests and sets addGuestVisibility from the answer.
 */
package me.daldelia.telnovel.modules.dashboard

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import dashboard.DashboardBackPressCallback
import dashboard.DashboardViewModel
import dashboard.DashboardRepository
import dashboard.DashboardRepositoryHolder
import app.addguest.AddGuestServices
import app.ui.binding.DashboardBindingBase
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.FactoryBasedViewModelFactory
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType
import navigation.NavigationAction
import navigation.NavigationButton
import app.ui.BaseActivityWithFlows

class DashboardActivity : BaseActivityWithFlows() {

    /**
     * The factory lambda runs only when no DashboardViewModel exists yet for this activity, so the
     * services and repository holder are wired once and kept across configuration changes.
     */
    private val viewModel: DashboardViewModel by viewModels {
        FactoryBasedViewModelFactory {
            val services = AddGuestServices.of(this)
            services.wire(DashboardViewModel()).also {
                it.holder = DashboardRepositoryHolder(services.preferences, DashboardRepository(
                    services.apis.monolithApi, services.apis.platform, services.metadataProvider))
            }
        }
    }

    private lateinit var binding: DashboardBindingBase

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Tells onChecked whether repository differs from the one the option data was last fetched from
     * (their hashes differ, or nothing was fetched yet), and the repository's hash.
     */
    private fun checkRepositoryChange(repository: Any, onChecked: (areChanged: Boolean, hash: Int) -> Unit) {
        // The change check compares hash codes only. For example, if dataHash is 42 and the
        // repository hashes to 42, areChanged is false and nothing is fetched. A repository
        // hashing to 17 reports a change.
        val hash = repository.hashCode()
        onChecked(hash != viewModel.dataHash, hash)
    }

    /** Fetches the data of the option shown. */
    private fun fetchOptionData() = viewModel.fetchOptionData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        onBackPressedDispatcher.addCallback(this, DashboardBackPressCallback(this))

        viewModel.onFirstOptionSelected = {
            val repository = viewModel.getFirstOptionActiveRepository()

            checkRepositoryChange(repository) { areChanged, hash ->
                viewModel.updateFirstOptionSelectedState()
                // The selected state is updated even when nothing changed. dataHash is stored
                // after the fetch call, so the next selection is compared against this repository.
                if (areChanged)
                    fetchOptionData()
                viewModel.dataHash = hash
            }
        }

        viewModel.onSecondOptionSelected = {
            val repository = viewModel.getSecondOptionActiveRepository()
            checkRepositoryChange(repository) { areChanged, hash ->
                viewModel.updateSecondOptionSelectedState()
                if (areChanged)
                    fetchOptionData()
                viewModel.dataHash = hash
            }
        }

        observeState()

        // venueId must be set here because the access check coroutine below reads it.
        viewModel.venueId = viewModel.getRepositoryHolder().preferences.getVenueId()

        val addGuestBtnModel = NavigationButton(
            NavigationAction(),
            type = NavigationViewButtonType.ADD_GUEST,
            listener = NavigationViewClickListener(this.viewModel)
        )
        // The button model is posted before any click can arrive, since
        // NavigationViewClickListener ignores taps while this LiveData holds null.
        viewModel.navigationButtonLiveData.value = addGuestBtnModel

        // Selects the first option on start, which fetches its data whenever the hash check
        // reports a change.
        viewModel.onFirstOptionSelected.invoke()

        // The add-guest button is only shown when the user is allowed to add guests
        val dashboardViewModel = viewModel
        dashboardViewModel.viewModelScope.launch {
            // Only a successful response shows the add-guest button. Any other response sets it to
            // GONE.
            dashboardViewModel.safeCall(block = {
                val venueId = dashboardViewModel.venueId
                val repository = dashboardViewModel.getRepositoryHolder().repository
                val metadataProvider = repository.metadataProvider
                val versionCode = metadataProvider.versionCode
                val language = metadataProvider.language
                val response = repository.api.checkUserAccessForAddGuest(venueId, repository.token, versionCode, language)
                dashboardViewModel.addGuestVisibility.value = if (response.isSuccessful) View.VISIBLE else View.GONE
            })
        }
    }

    override fun initObservers() {

    }
}
