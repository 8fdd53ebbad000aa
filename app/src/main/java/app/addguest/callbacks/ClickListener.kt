/*
 * Turns a view click into a call on an adapter's stored callback. The field value picks which
 * adapter type obj is cast to and which item type `val` is passed as. Event, events-list and
 * channel clicks go through GuestListAdapter.onItemClick; offer clicks and every other field value
 * go through GuestOffersAdapter.callback.
 */
@file:Suppress("UNCHECKED_CAST")

package app.addguest.callbacks

import addguest.offers.GuestOffersAdapter
import android.view.View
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

class ClickListener(
    val field: Int,
    val obj: Any,
    val `val`: Any
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (field) {
            EVENT_CLICK -> {
                ((obj as GuestListAdapter).onItemClick as ((Event) -> Unit)?)?.invoke(`val` as Event)
            }

            OFFER_CLICK -> {
                ((obj as GuestOffersAdapter).callback as ((RsvpOffer) -> Unit)?)?.invoke(`val` as RsvpOffer)
            }

            // Unlike the other branches, this cast is non-null, so onItemClick must be set before
            // a channel row is clicked.
            CHANNEL_CLICK -> {
                ((obj as GuestListAdapter).onItemClick as (Channel) -> Unit).invoke(`val` as Channel)
            }
            EVENTS_LIST_CLICK -> {
                ((obj as GuestListAdapter).onItemClick as ((Event) -> Unit)?)?.invoke(`val` as Event)
            }
            else -> {
                ((obj as GuestOffersAdapter).callback as ((Channel) -> Unit)?)?.invoke(`val` as Channel)
            }
        }
    }
}
