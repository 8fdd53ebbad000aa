/*
 * Immutable snapshot of the settings screen: check-in and refund toggles, venue and user labels,
 * and an optional navigation target.
 */
package app.settings

data class SettingsUiState(
    val hasAccessCheckIn: Boolean,
    val isExtendedCheckIn: Boolean,
    val isVIPCheckIn: Boolean,
    val isRefundActive: Boolean,
    val isSingleVenueUser: Boolean,
    val selectedVenueName: String,
    val loggedInUser: String,
    val navigation: NavigationTarget?,
)
