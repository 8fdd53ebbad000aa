@file:Suppress("UNCHECKED_CAST")

package app.addguest.callbacks

import android.view.View
import com.google.android.material.snackbar.Snackbar
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer

internal const val EVENT_CLICK = 0
internal const val OFFER_CLICK = 1
internal const val BOOKING_ENTRY_CLICK = 2
internal const val AMOUNT_DUE_CLICK = 3
internal const val CHANNEL_CLICK = 4
internal const val EVENTS_LIST_CLICK = 5
internal const val SNACKBAR = 6

/**
 * field picks the branch, obj holds the callback and `val` is the clicked item; a mismatched pair
 * throws ClassCastException on click.
 */
class ClickListener(
    val field: Int,
    val obj: Any,
    val `val`: Any
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (field) {
            // Nullable cast with a safe call: with no onItemClick set the click does nothing.
            EVENT_CLICK -> {
                ((obj as GuestListAdapter).onItemClick as ((Event) -> Unit)?)?.invoke(`val` as Event)
            }

            OFFER_CLICK -> {
                ((obj as GuestOffersAdapter).callback as ((RsvpOffer) -> Unit)?)?.invoke(`val` as RsvpOffer)
            }

            // This cast is not nullable, so a null callback throws here instead of ignoring the
            // click.
            BOOKING_ENTRY_CLICK -> {
                ((obj as GuestOffersAdapter).callback as (BookingEntry) -> Unit).invoke(`val` as BookingEntry)
            }
            AMOUNT_DUE_CLICK -> {
                (obj as AmountDueViewHolder).onAmountDueButtonPressed((`val` as CheckInCardUiModel).booking)
            }
            CHANNEL_CLICK -> {
                ((obj as GuestListAdapter).onItemClick as (Channel) -> Unit).invoke(`val` as Channel)
            }
            EVENTS_LIST_CLICK -> {
                ((obj as GuestListAdapter).onItemClick as ((Event) -> Unit)?)?.invoke(`val` as Event)
            }
            // Hands the click to Snackbar together with the wrapped listener and the clicked view.
            SNACKBAR -> Snackbar.a(
                (obj as Snackbar),
                (`val` as View.OnClickListener),
                view
            )
            else -> {
                ((obj as GuestOffersAdapter).callback as ((Channel) -> Unit)?)?.invoke(`val` as Channel)
            }
        }
    }
}
