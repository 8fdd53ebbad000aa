/*
 * Renders the offline-payment registration screen from a UI state and reacts to one-shot events,
 * with one class doing both jobs depending on the constructor mode. For a state, it formats the
 * booking's price total and its online-price total into three instruction texts, then sets the
 * booking icon and the status title. For an event, it closes the activity, shows a confirmation
 * message or shows an error layout, each over the window's root view.
 */
package app.offlinepayment.ui

import android.view.ViewGroup
import app.addguest.callbacks.DeferredAction
import app.currency.CurrencyFormatter
import app.booking.BookingDisplayHelper
import app.pricing.PriceFormatter
import app.ui.OfflinePaymentCallback
import me.daldelia.telnovel.R
import me.daldelia.telnovel.extension.displayErrorLayout
import me.daldelia.telnovel.extension.displayGenericMessage
import me.daldelia.telnovel.modules.bookings.registerOfflinePayment.RegisterOfflinePaymentActivity

class RegisterOfflinePaymentHandler(
    val activity: RegisterOfflinePaymentActivity,
    val mode: Int,
) : Function1<Any?, Unit> {

    // mode 0 handles events, any other mode renders the UI state
    override fun invoke(o: Any?) {
        when (mode) {
            // The cast is to a non-null type, so a null or wrongly typed value throws here, while
            // state mode accepts null.
            0 -> handleEvent(o as RegisterOfflinePaymentEvent)
            else -> handleState(o as RegisterOfflinePaymentUiState?)
        }
    }

    private fun handleState(state: RegisterOfflinePaymentUiState?) {
        val booking = state?.booking
        // Evaluates to null when the state, booking or price is missing; the same variable is
        // reused below for the online total.
        var amount = if (booking != null) {
            val price = booking.price
            if (price != null) {
                PriceFormatter.formatPrice(price, booking.quantity)
            } else {
                null
            }
        } else {
            null
        }

        // Texts are only overwritten for a non-empty amount, so a missing price leaves the earlier
        // texts on screen.
        if (!amount.isNullOrEmpty()) {
            activity.binding.countView.text = activity.getString(R.string.register_offline_payment_swipe_instruction).replace("{amount}", amount)
            activity.binding.detailView.text = activity.getString(R.string.register_offline_payment_current_status).replace("{amount}", amount)
        }

        amount = if (booking != null) {
            val price = booking.price
            if (price != null) {
                val quantity = booking.quantity
                val onlinePrice = price.onlinePrice
                if (onlinePrice != null) {
                    // The online price is multiplied by the quantity, so an online price of 10
                    // with quantity 3 formats 30 in the price's currency.
                    CurrencyFormatter.formatCurrency(onlinePrice * quantity, price.currency)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        if (!amount.isNullOrEmpty()) {
            activity.binding.statusView.text = activity.getString(R.string.register_offline_payment_update_instruction).replace("{amount}", amount)
        }

        val res = if (booking != null) {
            BookingDisplayHelper.getIconResource(booking)
        } else {
            null
        }

        // Only positive resource ids are applied; null or 0 keeps the current image.
        if (res != null && res > 0) {
            activity.binding.imageView.setImageResource(res)
        }

        val statusText = if (booking != null) {
            BookingDisplayHelper.getStatusText(booking)
        } else {
            null
        }

        // A null state clears the title.
        activity.binding.titleView.text = statusText
    }

    private fun handleEvent(evt: RegisterOfflinePaymentEvent) {
        // Each handled event returns, so exactly one branch runs per event.
        if (evt == RegisterOfflinePaymentEvents.Close) {
            activity.finish()
            return
        }

        if (evt == RegisterOfflinePaymentEvents.ShowConfirmation) {
            // The button stays disabled, since no code here enables it again.
            activity.binding.secondaryButton.isEnabled = false
            val root = activity.window.decorView.rootView
            activity.displayGenericMessage(root as ViewGroup, activity.getString(R.string.register_offline_payment_updated_status), activity.getString(R.string.common_close), { DeferredAction(activity, 4)() })
            return
        }

        if (evt == RegisterOfflinePaymentEvents.ShowError) {
            val root = activity.window.decorView.rootView
            activity.displayErrorLayout(root as ViewGroup, activity.getString(R.string.register_offline_payment_error), activity.getString(R.string.common_close), OfflinePaymentCallback(15), null)
            return
        }

        // Any event other than the three handled above ends in this exception.
        throw NoWhenBranchMatchedException()
    }
}
