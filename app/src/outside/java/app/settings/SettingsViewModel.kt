/*
 * Holds the settings screen's state in a mutable state flow and exposes it through a
 * UiStateHolder. SettingsCheckListener reaches preferences through this view model's public
 * settingsRepo.
 */
package app.settings

import android.app.Application
import app.flow.FlowUtils
import app.flow.UiStateHolder
import me.daldelia.telnovel.data.repository.SessionRepo
import me.daldelia.telnovel.modules.base.BaseViewModel
import preferences.SettingsRepository

class SettingsViewModel(
    application: Application?,
    val settingsRepo: SettingsRepository,
    val sessionRepo: SessionRepo,
    ) : BaseViewModel() {
    /**
     * The initial state has every flag true, both labels empty and no navigation; nothing in this
     * class changes it.
     */
    val uiStateFlow = FlowUtils.mutableStateFlow(
        SettingsUiState(
            hasAccessCheckIn = true,
            isExtendedCheckIn = true,
            isVIPCheckIn = true,
            isRefundActive = true,
            isSingleVenueUser = true,
            selectedVenueName = "",
            loggedInUser = "",
            navigation = null
        )
    )
    val uiState = UiStateHolder(uiStateFlow)
}
