/*
 * Receives the results of the three selector activities and writes the picked item into the
 * add-guest view model, one branch per kind. A result is used only when its code is RESULT_OK and
 * it carries an item of the expected type; otherwise nothing changes. Picking an earlier step
 * again clears the later choices, so the event, channel and offer held by the view model stay
 * consistent with each other.
 */
package app.addguest.ui

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.args.IntentExtras
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity

// Handles the result of the event (0), channel (1) or offer (other) selector for [kind].
class AddGuestResultHandler(
    val activity: AddGuestActivity,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(output: ActivityResult) {
        val result = output as ActivityResult
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // From API 33 the event is read through IntentExtras; older versions use the
                    // deprecated untyped getParcelable, where the safe cast turns a wrong type
                    // into null.
                    val event = if (Build.VERSION.SDK_INT >= 33) {
                        data?.extras?.let { IntentExtras.getSelectedEvent(it) as Event? }
                    } else {
                        @Suppress("DEPRECATION")
                        data?.extras?.getParcelable<Parcelable>("selected_event") as? Event
                    }
                    if (event != null) {
                        val vm = activity.viewModel
                        val currentEvent = vm.event.value
                        // Replacing an event that was already chosen drops the channel and offer
                        // picked for the old one; on the first pick there is nothing to clear.
                        if (currentEvent != null) {
                            vm.channel.postValue(null)
                            vm.offer.postValue(null)
                        }
                        vm.event.postValue(event)
                    }
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val channel = if (Build.VERSION.SDK_INT >= 33) {
                        data?.extras?.let { IntentExtras.getSelectedChannel(it) as Channel? }
                    } else {
                        @Suppress("DEPRECATION")
                        data?.extras?.getParcelable<Parcelable>("selected_channel") as? Channel
                    }
                    if (channel != null) {
                        val vm = activity.viewModel
                        val currentChannel = vm.channel.value
                        // A new channel invalidates only the offer; the event stays as it is.
                        if (currentChannel != null) vm.offer.postValue(null)
                        vm.channel.postValue(channel)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val offer = data?.getSerializableExtra("selected_offer") as? RsvpOffer
                    if (offer != null) {
                        val vm = activity.viewModel
                        vm.offer.postValue(offer)

                        // A nominative offer allows exactly one guest, so the count choices shrink
                        // to [1]; otherwise the view model's full guestCountOptions list is
                        // restored. setValue updates at once, unlike the postValue calls above.
                        val nominative = offer.settings.isNominative
                        if (nominative) {
                            vm.guestCountOptionsLiveData.setValue(
                                mutableListOf(1),
                            )
                        } else {
                            vm.guestCountOptionsLiveData.setValue(vm.guestCountOptions)
                        }
                    }
                }
            }
        }
    }
}
