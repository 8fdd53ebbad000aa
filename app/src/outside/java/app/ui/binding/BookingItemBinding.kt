/*
 * Binds a BookingModelUI to a booking row: the avatar, the guest's full name, a title built from
 * the rsvp type or name, a price, a check-in count string, and a marker frame whose visibility
 * depends on the counts. mapBindings finds the views and puts them in a 9-slot array; most go to
 * ChannelCardBindingBase and the price view is kept here. setVariable stores the model and sets
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the
 * lock and rebinds every view when either bit is set.
 */
package app.ui.binding

import adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import de.hdodenhof.circleimageview.CircleImageView
import drawables.drawableBookingType
import formatting.format
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Price
import model.BookingModelUI

/**
 * Slots 1 to 6 go to the base class, slot 7 is the price view and slot 0 is the root.
 */
class BookingItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ChannelCardBindingBase(
    null, root, bindings[2] as CircleImageView, bindings[1] as FrameLayout, bindings[6] as FrameLayout,
    bindings[3] as TextView, bindings[4] as TextView, bindings[5] as TextView) {

    /**
     * Bit 0x1 is a new model and bit 0x2 a full refresh, and both are guarded by
     * synchronized(this). It starts with all bits set, and init then narrows it to 0x2.
     */
    var mDirtyFlags: Long = -1L
    val priceView: TextView

    /**
     * Creates the binding from an inflated root with 9 slots; the single id in sViewsWithIds is
     * found by id instead of by tag.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 9, null, sViewsWithIds))

    init {
        avatarImage.setTag(null)
        frameLayout.setTag(null)
        root2.setTag(null)
        subtitleView.setTag(null)
        titleView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        priceView = bindings[7] as TextView
        priceView.setTag(null)
        checkinsView.setTag(null)
        setRootTag(root)
        // The first bind is only scheduled here, so the views keep their layout defaults until
        // executeBindings runs.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean =  synchronized(this) { mDirtyFlags != 0L }

    // Variable id 2 is the booking UI model
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        2 -> {
            mViewModel = variable as BookingModelUI?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            // Notifies listeners of property 2, then schedules executeBindings, which reads
            // mViewModel.
            notifyPropertyChanged(2)
            requestRebind()
            true
        }
        else -> false
    }
    /**
     * Nothing observable is registered, so only setVariable and invalidateAll make the binding
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val localMDirtyFlags: Long
        // The flags are copied and cleared in one locked step, so a change during the bind sets
        // new bits for a later pass.
        synchronized(this) {
            localMDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        val viewModelDirty = localMDirtyFlags and 0x3L
        var price: Price? = null
        var booking: Booking? = null
        var fullName: String? = null
        var checkinsText: String? = null

        // With a null model the counts stay 0 and the name parts stay null, and the string
        // template then writes each null part as the text null.
        if (viewModelDirty != 0L) {
            var lastName: String? = null
            var checkedInCount = 0
            var firstName: String? = null
            var totalCount = 0
            if (viewModel != null) {
                lastName = viewModel.lastName
                checkedInCount = viewModel.checkedInCount
                booking = viewModel.booking
                firstName = viewModel.firstName
                totalCount = viewModel.totalCount
            }
            fullName = "$firstName $lastName"
            // The checked-in count is passed first and the total second, for example 2 and 5.
            checkinsText = checkinsView.getResources().getString(2131886373, checkedInCount, totalCount)
        }
        if (viewModelDirty != 0L) {
            // The avatar is loaded from the booking, with a fixed drawable given as the fallback.
            BindingAdapters.loadBookingAvatar(avatarImage, booking, AppCompatResources.getDrawable(avatarImage.context, 2131165431))

            // The marker is shown once every place is checked in, unless overbooking is allowed
            val rsvp = if (viewModel != null) viewModel.booking.rsvp else null
            val limits = rsvp?.limits
            val overbookingAllowed = limits?.isOverbookingAllowed ?: false
            // For example, 3 of 3 checked in with no overbooking shows the marker, and 2 of 3
            // hides it. A null model compares 0 with 0 and shows it, and a missing rsvp or missing
            // limits count as no overbooking.
            if (!overbookingAllowed && (viewModel?.checkedInCount ?: 0) == (viewModel?.totalCount ?: 0)) {
                frameLayout.visibility = View.VISIBLE
            } else {
                frameLayout.visibility = View.GONE
            }

            // A selected row always gets the fixed selection drawable. Otherwise the rsvp type
            // picks the background, and with no rsvp the background is left as it was.
            if (viewModel != null && viewModel.selected) {
                root2.background = ContextCompat.getDrawable(root2.context, 2131165328)
            } else {
                val modelRsvp = viewModel?.booking?.rsvp
                if (modelRsvp != null) {
                    root2.background = modelRsvp.type.drawableBookingType(root2.context)
                }
            }
            TextViewBindingAdapter.setText(subtitleView, fullName)

            val bookingRsvp = booking?.rsvp
            val rsvpType = bookingRsvp?.type
            // Types 1 to 6 each have their own string; a null or any other type falls back to the
            // same string as type 2.
            val typeName = when (rsvpType) {
                1 -> titleView.context.getString(2131886429)
                2 -> titleView.context.getString(2131886430)
                3 -> titleView.context.getString(2131886431)
                4 -> titleView.context.getString(2131886432)
                5 -> titleView.context.getString(2131886433)
                6 -> titleView.context.getString(2131886434)
                else -> titleView.context.getString(2131886430)
            }
            // The rsvp's own display name or name wins over the generic type name
            val label = bookingRsvp?.displayName ?: bookingRsvp?.name ?: typeName
            // Only type 3 gets a quantity prefix: quantity 4 and label L give "4 x L".
            titleView.text = if (booking != null && bookingRsvp != null && bookingRsvp.type == 3) "${booking.quantity} x $label" else label

            // The price comes from the rsvp's payment; a missing rsvp or payment leaves it null.
            val paymentRsvp = booking?.rsvp
            if (paymentRsvp != null) {
                val payment = paymentRsvp.payment
                if (payment != null) {
                    price = payment.price
                }
            }
            // Type 3 is priced per unit: an amount of 15.0 with quantity 4 shows 60.0 in the price
            // currency, while other types show the amount as it is. No booking, no price, or an
            // amount of 0 or less shows the fallback text.
            if (booking != null && price != null && price.amount > 0.0) {
                val amount = price.amount
                val quantityRsvp = booking.rsvp
                priceView.text = (if (quantityRsvp != null && quantityRsvp.type == 3) price.amount * booking.quantity else amount).format(price.currency)
            } else {
                priceView.text = priceView.context.getString(2131886372)
            }
            TextViewBindingAdapter.setText(checkinsView, checkinsText)
        }
    }

    /**
     * mapBindings puts the one view found by this id into slot 8.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131296667, 8)
        }
    }
}
