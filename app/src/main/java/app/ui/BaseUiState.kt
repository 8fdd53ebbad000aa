package app.ui

/**
 * Data class to handle basic navigation of the UI.
 *
 * @property navigation Generic navigation type; see [UiNavigation].
 */
data class BaseUiState(
    val navigation: UiNavigation?
) {
    /**
     * The navigations the base view model asks for.
     */
    sealed interface Navigation : UiNavigation {
        object None : Navigation
    }
}
