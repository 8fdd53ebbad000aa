@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.addguest.callbacks

import android.view.View

import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity
import me.daldelia.telnovel.modules.addguest.failure.AddGuestFailureActivity
import me.daldelia.telnovel.modules.addguest.success.AddGuestSuccessActivity
import me.daldelia.telnovel.modules.bookings.registerOfflinePayment.RegisterOfflinePaymentActivity

/** Deferred actions on [target]; [kind] selects which one runs. */
class DeferredAction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val a = target
        // kind decides both the expected type of target and the value returned. A target of the
        // wrong type throws ClassCastException.
        return when (kind) {
            0 -> {
                val activity = a as AddGuestEventsActivity
                activity.binding.emptyMessageLayout.btnCloseQuery.visibility = View.GONE
                // Clearing the text fires the input's TextWatchers with an empty string.
                activity.binding.emptyMessageLayout.etSearchQuery.text.clear()
            }
            1 -> (a as AddGuestFailureActivity).finish()
            2 -> (a as AddGuestSuccessActivity).finish()
            4 -> (a as RegisterOfflinePaymentActivity).finish()
            // Returns target unchanged.
            7 -> a
            else -> {
                val activity = a as AddGuestChannelsActivity
                activity.binding.emptyListBinding.btnCloseQuery.visibility = View.GONE
                activity.binding.emptyListBinding.etSearchQuery.text.clear()
            }
        }
    }
}
