/*
 * Binds a RefundViewModel to a booking detail card: the guest's name and avatar, a price line, a
 * coloured status label, channel and buyer rows, a progress indicator and two action buttons.
 * Three dirty bits steer c(): bit 1 marks a progressVisibility change, bit 2 a new model from
 * setProfile, and bit 4 a full invalidate from h(), which the constructor calls. c() takes and
 * clears the flags under the lock and recomputes the model-derived text and visibilities for bits
 * 2 or 4. It rereads the progress value on any of the three bits and attaches the click listeners
 * only for bit 4. Two ClickAction ids route clicks through onClick to onCancel and onConfirm.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.RefundViewModel
import app.checkin.BookingDisplayHelper
import app.util.CurrencyFormatter
import app.telnovel.repository.RealmConverters
import de.hdodenhof.circleimageview.CircleImageView
import me.daldelia.telnovel.data.network.model.entities.Booking

class BookingDetailBinding :
    ProfileFormBindingBase,
    OnClickListenerOwner {
    // listeners
    @JvmField
    val mCallback31: ClickAction

    /**
     * Id 1 selects the onCancel branch of onClick and is attached to mboundView2. mCallback31
     * carries id 2, which selects onConfirm, and is attached to mboundView3.
     */
    @JvmField
    val mCallback30: ClickAction

    // variables
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Copies the mapped views by slot index into the base class, clears their tags and builds the
     * callbacks. It finishes with h(), so the first pass binds everything.
     */
    private constructor(view: View, mapBindings: Array<Any?>) : super(
        null,
        view,
        mapBindings[6] as TextView,
        mapBindings[2] as TextView,
        mapBindings[1] as CircleImageView,
        mapBindings[4] as TextView,
        mapBindings[3] as TextView,
        mapBindings[0] as ConstraintLayout,
        mapBindings[7] as Button,
        mapBindings[8] as Button,
        mapBindings[5] as TextView,
        mapBindings[13] as AppCompatEditText,
        mapBindings[9] as ProgressBar
    ) {
        bookingIdView.tag = null
        emailView.tag = null
        avatarView.tag = null
        passTypeView.tag = null
        statusView.tag = null
        mboundView0.tag = null
        mboundView2.tag = null
        mboundView3.tag = null
        nameView.tag = null
        progressView.tag = null
        p(view)

        // listeners
        mCallback31 = ClickAction(
            this,
            2
        )
        mCallback30 = ClickAction(
            this,
            1
        )
        h()
    }

    /**
     * sViewsWithIds places six views at slots 10 to 15; slot 13 is the one passed to super as the
     * AppCompatEditText.
     */
    constructor(view: View) : this(
        view,
        S.o_2.j(
            view,
            16,
            null,
            sViewsWithIds
        )
    )

    /**
     * Mask 6 (bits 2, 4) covers every value drawn from the model, and mask 7 adds bit 1 for the
     * progress value. So a progress change alone (flags 1) rewrites only progressView.
     */
    override fun c() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val parentBindingProfileBinding =
            mProfile
        var booking: Booking? = null
        var fullName: String? = null
        var channelName: String? = null
        var buyerName: String? = null
        var rsvpType = 0
        var channelVisibility = 0
        var buyerVisibility = 0
        var progressVisibility = 0
        if (dirtyFlags and 7L != 0L) {
            val dirtyFlags2 = dirtyFlags and 6L
            if (dirtyFlags2 != 0L) {
                var firstName: String? = null
                var lastName: String? = null
                if (parentBindingProfileBinding != null) {
                    // Each name part prefers the pass and falls back to the attendee on its own. A
                    // pass with only a first name is therefore paired with the attendee's last
                    // name.
                    firstName =
                        parentBindingProfileBinding.pass?.firstName
                            ?: parentBindingProfileBinding.booking.attendee?.firstName
                    booking = parentBindingProfileBinding.booking
                    lastName =
                        parentBindingProfileBinding.pass?.lastName
                            ?: parentBindingProfileBinding.booking.attendee?.lastName
                }
                fullName = emailView.resources.getString(
                    2131886383,
                    firstName,
                    lastName
                )
                val buyer = booking?.buyer
                val channel = booking?.channel
                val rsvp = booking?.rsvp
                val buyerLastName = buyer?.lastName
                val buyerFirstName = buyer?.firstName
                if (dirtyFlags2 != 0L) {
                    dirtyFlags = dirtyFlags or if (buyer != null) 16L else 8L
                }
                if (dirtyFlags and 6L != 0L) {
                    dirtyFlags = dirtyFlags or if (channel != null) 64L else 32L
                }
                channelName = channel?.name
                rsvpType = rsvp?.type ?: 0
                buyerName = nameView.resources.getString(
                    2131886384,
                    buyerFirstName,
                    buyerLastName
                )
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The buyer row hides when the
                // booking has no buyer, and the channel row hides when it has no channel.
                buyerVisibility = if (buyer != null) 0 else 8
                channelVisibility = if (channel != null) 0 else 8
            }

            // The progress value is reread whenever any bit is set, so it stays current even when
            // only bit 1 fired.
            val progressFlow = parentBindingProfileBinding?.progressVisibility
            S.p_2.a(
                this,
                0,
                progressFlow
            )
            progressVisibility = S.o_2.n(progressFlow?.value)
        }

        if (dirtyFlags and 6L != 0L) {
            val priceView = bookingIdView
            val passCount = booking?.passes?.size
            var priceText = ""
            // With at least one pass, the line shows the unit price. A null booking or pass list
            // falls to the else branch, which multiplies by quantity: quantity 3 at 10.0 formats
            // 30.0 in the price's currency. An amount of 0 or less inserts a fixed string resource
            // instead, and a missing price leaves the inserted text empty.
            if (passCount != null && passCount > 0) {
                val context = priceView.context
                if (booking != null) {
                    val price = booking.rsvp?.payment?.price
                    if (price != null) {
                        if (price.amount > 0.0) {
                            priceText = CurrencyFormatter.format(price.amount, price.currency)
                        } else {
                            priceText = priceView.context.getString(2131886372)
                        }
                    }
                }
                priceView.text = context.getString(2131886422, priceText)
            } else {
                val context = priceView.context
                if (booking != null) {
                    val price = booking.rsvp?.payment?.price
                    if (price != null) {
                        // without passes the total is the quantity times the unit price
                        if (price.amount > 0.0) {
                            priceText = CurrencyFormatter.format(booking.quantity * price.amount, price.currency)
                        } else {
                            priceText = priceView.context.getString(2131886372)
                        }
                    }
                }
                priceView.text = context.getString(2131886422, priceText)
            }
            I0.i_2.v(
                emailView,
                fullName
            )
            val avatar = avatarView
            RealmConverters.loadBookingAvatar(
                avatar,
                booking,
                O0.l_2.t(avatar.context, 2131165431)
            )

            val statusTextView = passTypeView
            // The colour starts from a default resource, and rsvp types 1 to 6 each pick a
            // resource, with type 2 matching the default. Any other type, including 0 for a
            // missing rsvp, keeps the default.
            var colorStatusInt = A.h.getColor(statusTextView.context, 2131034144)
            when (rsvpType) {
                1 -> colorStatusInt = A.h.getColor(statusTextView.context, 2131034126)
                2 -> colorStatusInt = A.h.getColor(statusTextView.context, 2131034144)
                3 -> colorStatusInt = A.h.getColor(statusTextView.context, 2131034115)
                4 -> colorStatusInt = A.h.getColor(statusTextView.context, 2131034136)
                5 -> colorStatusInt = A.h.getColor(statusTextView.context, 2131034138)
                6 -> colorStatusInt = A.h.getColor(statusTextView.context, 2131034149)
                else -> {
                }
            }
            statusTextView.setTextColor(colorStatusInt)

            val statusLabelView = passTypeView
            val statusText = if (booking != null) {
                BookingDisplayHelper.getStatusText(booking, statusLabelView.context, null)
            } else {
                null
            }
            // A null or empty status text leaves whatever text passTypeView already had.
            if (statusText != null && statusText.length != 0) {
                statusLabelView.text = statusText
            }
            // statusView carries the channel name and nameView the buyer name, each shown or
            // hidden by the visibility computed above.
            I0.i_2.v(statusView, channelName)
            statusView.visibility = channelVisibility
            I0.i_2.v(nameView, buyerName)
            nameView.visibility = buyerVisibility
        }

        // Listeners depend on no variable, so only the full-invalidate bit attaches them.
        if (dirtyFlags and 4L != 0L) {
            mboundView2.setOnClickListener(mCallback30)
            mboundView3.setOnClickListener(mCallback31)
        }

        if (dirtyFlags and 7L != 0L) {
            progressView.visibility = progressVisibility
        }
    }

    override fun g(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 4 rather than OR-ing it drops other pending bits. Nothing is lost, because every
     * mask c() tests includes bit 4.
     */
    override fun h() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        m()
    }

    /**
     * Only local field 0 with fieldId 0 marks bit 1, the bit that rereads progress; everything
     * else returns false.
     */
    override fun k(
        localFieldId: Int,
        fieldId: Int,
        observable: Any?
    ): Boolean {
        var handled = false
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        handled = true
                    }
                }
                handled
            }
            else -> false
        }
    }

    override fun onClick(
        sourceId: Int,
        callbackArg0: View
    ) {
        // Both branches do nothing while mProfile is null.
        when (sourceId) {
            1 -> {
                val profile = mProfile
                if (profile != null) {
                    profile.onCancel.invoke()
                }
            }

            2 -> {
                val profile = mProfile
                if (profile != null) {
                    profile.onConfirm.invoke()
                }
            }
            else -> {
            }
        }
    }

    override fun q(
        variableId: Int,
        variable: Any?
    ): Boolean {
        if (17 != variableId) {
            return false
        }
        setProfile(variable as RefundViewModel?)
        return true
    }

    /**
     * Bit 2 lies in masks 6 and 7 but not in 4, so a new model refreshes every displayed value
     * without reattaching the listeners.
     */
    override fun setProfile(profile: RefundViewModel?) {
        mProfile = profile
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        b(17)
        m()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val viewIdValues = SparseIntArray()
            sViewsWithIds = viewIdValues
            viewIdValues.put(2131296750, 10)
            viewIdValues.put(2131296336, 11)
            viewIdValues.put(2131296399, 12)
            viewIdValues.put(2131296568, 13)
            viewIdValues.put(2131296365, 14)
            viewIdValues.put(2131296673, 15)
        }
    }
}
