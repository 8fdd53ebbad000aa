package app.offlinepayment.ui

/** What the offline-payment view model asks its screen to do (RegisterOfflinePaymentHandler, mode 0). */
sealed interface RegisterOfflinePaymentEvent

/** The events the handler matches by equality. */
enum class RegisterOfflinePaymentEvents : RegisterOfflinePaymentEvent {
    /** Leave the screen with nothing stored. */
    Close,

    /** The booking is stored as paid offline: show the updated status. */
    ShowConfirmation,

    /** Show the error layout. */
    ShowError,
}
