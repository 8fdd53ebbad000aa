/*
 * Click listeners for the filter screens. ActionClickListener hands its view and optional end
 * action to the activity's animateHideDisplay extension. The other two listeners toggle a bound
 * row between full and half opacity, show or hide its icon to match, and then pass the row's
 * filter type to the adapter callback.
 */
package bookings.filters.ui

import android.app.Activity
import android.view.View
import addguest.offers.GuestOffersAdapter
import me.daldelia.telnovel.extension.animateHideDisplay

class ActionClickListener(
        val activity: Activity,
        val hideView:View,
        val endAction: (() -> Unit)?
) :View.OnClickListener{
    override fun onClick(v: View?) {
        activity.animateHideDisplay(hideView, endAction)
    }
}
class BookingFilterClickListener(
        val holder: ViewDataBindingBase,
        val adapter: GuestOffersAdapter,
        val item: BookingFilterTypeModelUI,
) :View.OnClickListener{
    override fun onClick(v: View?) {
        holder.binding.let { currentBinding ->
            val itemView = currentBinding.root
            val checkIcon = currentBinding.checkIcon
            // toggle the selected look of the item
            if (itemView.alpha < 1F) {
                // An alpha below 1 means the row is deselected, so a half-transparent row becomes
                // selected: full opacity with the check icon visible.
                itemView.alpha = 1F
                checkIcon.visibility = View.VISIBLE
            } else {
                // A row at full opacity turns to 0.5 and hides its icon, and this includes a row
                // that was never toggled. The view's alpha is the only record of selection here.
                itemView.alpha = 0.5F
                checkIcon.visibility = View.INVISIBLE
            }
            // The callback receives only the filter type, not the new selected state, and it is
            // called on every click in either direction.
            adapter.callback(item.bookingFilterType)
        }
    }
}
class ActionClickListener2(
        val holder: ViewDataBindingBase2,
        val adapter: GuestOffersAdapter,
        val item: ChannelFilterTypeModelUI,
) :View.OnClickListener{
    override fun onClick(v: View?) {
        holder.binding.let { currentBinding ->
            val itemView = currentBinding.root
            val checkIcon = currentBinding.iconImage
            // toggle the selected look of the item
            if (itemView.alpha < 1F) {
                itemView.alpha = 1F
                checkIcon.visibility = View.VISIBLE
            } else {
                itemView.alpha = 0.5F
                checkIcon.visibility = View.INVISIBLE
            }
            // This works the same as the booking listener but uses iconImage and passes the
            // channel filter type.
            adapter.callback(item.channelFilterType)
        }
    }
}
