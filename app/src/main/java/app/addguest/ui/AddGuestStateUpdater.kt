/*
 * Holds the observer bodies for the add-guest screen's LiveData, one per kind, and each body casts
 * the untyped value to the type its branch expects. The offer, event and channel branches fill the
 * matching dropdown or field and show or hide later parts of the form, so picking an earlier step
 * hides whatever depended on the later ones. The other branches refresh the guest-count adapter,
 * relabel and dim the save button, and move on to the success or failure screen.
 */
package app.addguest.ui

import android.content.Intent
import android.view.View
import app.util.DateFormatting
import java.util.TimeZone
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import me.daldelia.telnovel.data.network.model.responses.AddGuestResponse
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity
import me.daldelia.telnovel.modules.addguest.failure.AddGuestFailureActivity
import me.daldelia.telnovel.modules.addguest.success.AddGuestSuccessActivity
import offers.OfferFormatter

// One observer body per [kind]: offer, guest counts, email, button state, success, failure, event, channel.
class AddGuestStateUpdater(
    val activity: AddGuestActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The casts are not checked against the kind, so an observer wired to the wrong
                // LiveData fails here with a ClassCastException.
                val offer = p1 as RsvpOffer?

                if (offer != null) {
                    val selectedOption = OfferFormatter.getTitle(offer, activity)
                    activity.binding.genderDropdown.setText(selectedOption)
                    activity.binding.detailsGroup.visibility = View.VISIBLE

                    val input = activity.binding.nameField.binding.editText
                    // Once an offer is picked the form asks for the guest's name, so the name
                    // field takes focus and keyboardPending is set before showPendingKeyboard
                    // runs.
                    input.requestFocus()
                    input.keyboardPending = true
                    input.showPendingKeyboard()
                    activity.binding.saveButton.visibility = View.VISIBLE
                } else {
                    activity.binding.genderDropdown.setText("")
                }
            }
            1 -> {
                val guestNumbers = p1 as List<Number>

                val guestsList = activity.guests
                // The list is refilled in place rather than replaced, and then the adapter is told
                // the data changed; each number is truncated to an Int, so 2.0 shows as "2".
                guestsList.clear()
                guestsList.addAll(guestNumbers.map { it.toInt().toString() })
                activity.adapter?.notifyDataSetChanged()
            }
            2 -> {
                val guestName = p1 as String?

                val newText = if (guestName.isNullOrBlank()) {
                    activity.getString(R.string.add_guest_button)
                } else {
                    activity.getString(R.string.add_guest_edit_button)
                }
                activity.binding.saveButton.text = newText
            }
            3 -> {
                val hasGuest = p1 as Boolean

                // The button stays visible but drops to 20% opacity while there is no guest.
                activity.binding.saveButton.alpha = if (hasGuest) 1f else 0.2f
            }
            4 -> {
                val apiResult = p1 as AddGuestResponse

                val intent =
                    Intent(activity, AddGuestSuccessActivity::class.java)
                intent.putExtra("extraResponse", apiResult)
                activity.startActivity(intent)
                // After a success the form is finished so that back does not return to it; on
                // failure (kind 5) the form stays underneath the failure screen.
                activity.finish()
            }
            5 -> {
                val errorMessage = p1 as String

                val intent =
                    Intent(activity, AddGuestFailureActivity::class.java)
                intent.putExtra("extraErrorMessage", errorMessage)
                activity.startActivity(intent)
            }
            6 -> {
                val event = p1 as Event?

                if (event != null) {
                    // The start time is formatted in the event's own time zone, or in a fixed
                    // fallback zone when the event has none; with no start time the title is only
                    // the event name, otherwise it reads "formatted time | name".
                    val formattedTime = event.startingTime?.let { time ->
                        val tz =
                            event.timeZone ?: TimeZone.getTimeZone("Europe/Madrid")
                        DateFormatting.formatDateTime(time, tz)
                    }
                    val selectedSpinner =
                        formattedTime?.let { "$it | ${event.name}" } ?: event.name
                    activity.binding.titleDropdown.setText(selectedSpinner)
                    activity.binding.firstNameField.visibility = View.VISIBLE
                    // A new event hides the offer dropdown, the details and the save button, so
                    // the channel and offer steps must be done again before saving.
                    if (activity.binding.genderDropdown.visibility == View.VISIBLE)
                        activity.binding.genderDropdown.visibility = View.GONE
                    if (activity.binding.detailsGroup.visibility == View.VISIBLE)
                        activity.binding.detailsGroup.visibility = View.GONE
                    if (activity.binding.saveButton.visibility == View.VISIBLE)
                        activity.binding.saveButton.visibility = View.GONE
                } else {
                    activity.binding.titleDropdown.setText("")
                }
            }
            else -> {
                val channel = p1 as Channel?

                if (channel != null) {
                    activity.binding.firstNameField.setText(channel.name)
                    // Picking a channel reveals the offer dropdown and hides the details and the
                    // save button until an offer is chosen.
                    activity.binding.genderDropdown.visibility = View.VISIBLE
                    if (activity.binding.detailsGroup.visibility == View.VISIBLE)
                        activity.binding.detailsGroup.visibility = View.GONE
                    if (activity.binding.saveButton.visibility == View.VISIBLE)
                        activity.binding.saveButton.visibility = View.GONE
                } else {
                    activity.binding.firstNameField.setText("")
                }
            }
        }
    }
}
