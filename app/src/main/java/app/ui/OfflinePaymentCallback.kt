package app.ui

/**
 * The action of an error layout's close button where closing is all there is to do: the layout
 * hides itself before it calls its action. kind is the caller's (15: the offline-payment error).
 */
class OfflinePaymentCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
