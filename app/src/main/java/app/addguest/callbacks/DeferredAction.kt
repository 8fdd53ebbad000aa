/*
 * Wraps a target object and an integer kind as a no-argument function, so a screen action can be
 * handed on and run later. Invoke casts the target to the activity type that the kind needs, and a
 * target of another type throws ClassCastException. It then hides the search clear button and
 * empties the search text, finishes the activity, or returns the target.
 */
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
        return when (kind) {
            0 -> {
                val activity = target as AddGuestEventsActivity
                activity.binding.emptyMessageLayout.btnCloseQuery.visibility = View.GONE
                activity.binding.emptyMessageLayout.etSearchQuery.text.clear()
            }
            1 -> (target as AddGuestFailureActivity).finish()
            2 -> (target as AddGuestSuccessActivity).finish()
            4 -> (target as RegisterOfflinePaymentActivity).finish()
            // Kind 7 does nothing and returns the target unchanged; every other branch returns
            // Unit.
            7 -> target
            else -> {
                // Every kind other than 0, 1, 2, 4 and 7 lands here, for example 3 or 5, so the
                // target must be an AddGuestChannelsActivity.
                val activity = target as AddGuestChannelsActivity
                activity.binding.emptyListBinding.btnCloseQuery.visibility = View.GONE
                activity.binding.emptyListBinding.etSearchQuery.text.clear()
            }
        }
    }
}
