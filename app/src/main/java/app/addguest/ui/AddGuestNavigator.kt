/*
 * Maps a numeric kind to one navigation step of the add-guest screen, run as a no-argument
 * function: it either finishes the screen or launches one of three selector activities through the
 * activity's launchers. Each later selector gets the choices made so far as extras, so the chain
 * runs event, then channel, then offer.
 */
package app.addguest.ui

import android.content.Intent
import android.os.Parcelable
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity
import me.daldelia.telnovel.modules.addguest.offerselector.AddGuestOffersActivity

// Closes the screen (0) or opens the event (1), channel (2) or offer (other) selector for [kind].
class AddGuestNavigator(
    val activity: AddGuestActivity,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val intent = Intent(activity, AddGuestEventsActivity::class.java)
                activity.nameLauncher.launch(intent)
            }
            2 -> {
                val intent = Intent(activity, AddGuestChannelsActivity::class.java)
                // The cast to Parcelable? selects the parcelable putExtra overload and lets a null
                // event pass through as a null extra.
                intent.putExtra(
                    "extraEvent",
                    activity.viewModel.event.value as Parcelable?,
                )
                activity.emailLauncher.launch(intent)
            }
            else -> {
                val intent = Intent(activity, AddGuestOffersActivity::class.java)
                intent.putExtra(
                    "extraEvent",
                    activity.viewModel.event.value as Parcelable?,
                )
                // Offer selection depends on both earlier choices, so the channel is sent along
                // with the event.
                intent.putExtra(
                    "extraChannel",
                    activity.viewModel.channel.value as Parcelable?,
                )
                activity.surnameLauncher.launch(intent)
            }
        }
    }
}
