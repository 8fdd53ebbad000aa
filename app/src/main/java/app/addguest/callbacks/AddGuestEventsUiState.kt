package app.addguest.callbacks

/**
 * UI state of the event selector.
 */
data class AddGuestEventsUiState(val eventList: List<Any>)
