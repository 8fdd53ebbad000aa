package app.addguest.ui

import android.view.View
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity

// Runs the view model's event (0), channel (1) or offer (other) selector action for [kind].
class AddGuestClickListener(
    val activity: AddGuestActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind 0 opens events and 1 opens channels; every other value falls through to the offer
        // selector.
        when (kind) {
            0 -> {
                activity.viewModel.openEventSelector.invoke()
            }
            1 -> {
                activity.viewModel.openChannelSelector.invoke()
            }
            else -> {
                activity.viewModel.openOfferSelector.invoke()
            }
        }
    }
}
