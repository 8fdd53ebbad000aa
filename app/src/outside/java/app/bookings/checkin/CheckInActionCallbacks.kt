/*
 * Runs check-in card actions on a BookingsCheckInActivity, and the index fixed at construction
 * picks which action each invoke performs. Each branch casts its untyped argument to the type it
 * expects, so an argument of the wrong type throws ClassCastException. Index 0 replaces the card
 * adapter's items with a new list, 1 passes a booking click to the view model, 2 and 3 may open
 * the extra-price dialog for a button position, and any other index opens the offline-payment
 * screen.
 */
package app.bookings.checkin

import android.content.Intent
import app.ui.createExtraPriceDialog
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.bookings.checkin.ExtraPriceDialogListener
import me.daldelia.telnovel.modules.bookings.registerOfflinePayment.RegisterOfflinePaymentActivity

class CheckInActionCallbacks(val activity: BookingsCheckInActivity, val index: Int) :
    (Any) -> Unit {
    override fun invoke(any: Any) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = any as List<BookingsCheckInCardsUIModel>
                val adapter = activity.cardsAdapter
                // Without an adapter the list is ignored. With one, the whole list is swapped in
                // and redrawn through notifyDataSetChanged.
                if (adapter != null) {
                    val items = adapter.items
                    items.clear()
                    items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val booking = any as Booking
                activity.viewModel.onBookingClick.invoke(booking)
            }
            // This branch opens the dialog only for an EXTRA button that has no value yet, while
            // index 3 opens it for any EXTRA button.
            2 -> {
                val position = any as Int
                if (activity.viewModel.checkInButtons()[position].type == CheckInBtnType.EXTRA &&
                    activity.viewModel.checkInButtons()[position].value == null
                ) {
                    createExtraPriceDialog(
                        activity,
                        ExtraPriceDialogListener(activity, position),
                        CheckInCallbacks(activity, 0)
                    ).show()
                }
            }
            3 -> {
                val position = any as Int
                if (activity.viewModel.checkInButtons()[position].type == CheckInBtnType.EXTRA) {
                    createExtraPriceDialog(
                        activity,
                        ExtraPriceDialogListener(activity, position),
                        CheckInCallbacks(activity, 0)
                    ).show()
                }
            }
            else -> {
                val booking = any as Booking
                val event: Event? = activity.event
                // Nothing opens when the activity has no event, because the payment screen
                // receives both the booking and the event as extras.
                if (event != null) {
                    val intent = Intent(activity, RegisterOfflinePaymentActivity::class.java)
                    intent.putExtra("booking_extra", booking)
                    intent.putExtra("event_extra", event)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
