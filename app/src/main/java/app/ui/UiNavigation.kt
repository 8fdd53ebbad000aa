package app.ui

/**
 * Written from its callers: BaseUiState.navigation holds one, ActivityEventHandler restarts the app
 * at BoardingActivity when there is one, and BaseViewModel.clearUserData sets None once the user's
 * data is wiped.
 */
interface UiNavigation {
    object None : UiNavigation
}
