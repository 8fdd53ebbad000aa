/*
 * Binds a BookingsCheckInViewModel to a check-in card: the attendee name and avatar, a refund
 * button, a message area that swaps with the action views, and a counter with decrease and
 * increase controls. Four dirty bits drive c(). Bit 1 marks a count change, bit 2 a uiState
 * change, bit 4 a new model from setCheckin, and bit 8 a full invalidate from h(), which the
 * constructor calls. c() takes and clears the flags under the lock, recomputes only the values
 * whose masks match, then writes them to the views. Clicks return through ClickAction objects
 * whose ids pick a branch of onClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.telnovel.repository.RealmConverters
import de.hdodenhof.circleimageview.CircleImageView
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Pass
import me.daldelia.telnovel.modules.bookings.checkin.BookingsCheckInViewModel

class BookingCheckInBinding :
    CheckinBindingBase,
    OnClickListenerOwner {
    // views
    @JvmField
    val closeIcon: ImageView

    /**
     * Read from slot 9. Its click runs increaseCount, and c() hands it to bindIncreaseButton with
     * the booking, count, maxCount and pass.
     */
    @JvmField
    val moreIcon: ImageView

    // listeners
    @JvmField
    val mCallback10: ClickAction

    /**
     * Id 1 selects the onRefund branch of onClick; it is attached to refundButton.
     */
    @JvmField
    val mCallback11: ClickAction

    /**
     * Id 2 selects decreaseCount; it is attached to closeIcon, which c() also passes to
     * bindDecreaseButton.
     */
    @JvmField
    val mCallback13: ClickAction

    /**
     * Id 4 selects onClose; it is attached to mboundView10.
     */
    @JvmField
    val mCallback12: ClickAction

    /**
     * Id 3 selects increaseCount; it is attached to moreIcon.
     */
    @JvmField
    val mCallback9: ClickAction

    // variables
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Copies the mapped views by slot index into the base class, clears their tags and builds the
     * five callbacks. It finishes with h(), so the first pass runs with bit 8 and binds every
     * view, listeners included.
     */
    private constructor(view: View, mapBindings: Array<Any?>) : super(
        null,
        view,
        mapBindings[2] as TextView,
        mapBindings[1] as CircleImageView,
        mapBindings[0] as ConstraintLayout,
        mapBindings[4] as TextView,
        mapBindings[10] as Button,
        mapBindings[11] as Button,
        mapBindings[15] as RecyclerView,
        mapBindings[8] as TextView,
        mapBindings[5] as LinearLayout,
        mapBindings[6] as LinearLayout,
        mapBindings[3] as ImageButton
    ) {
        this.mboundView2.tag = null
        this.avatarView.tag = null
        this.rootLayout.tag = null
        this.mboundView4.tag = null
        this.mboundView10.tag = null
        this.mboundView11.tag = null
        this.mboundView7.tag = null
        this.mboundView5.tag = null
        this.mboundView8.tag = null
        this.closeIcon = mapBindings[7] as ImageView
        this.closeIcon.tag = null
        this.moreIcon = mapBindings[9] as ImageView
        this.moreIcon.tag = null
        this.refundButton.tag = null
        p(view)

        mCallback10 = ClickAction(
            this,
            5
        )
        mCallback11 = ClickAction(
            this,
            1
        )
        mCallback13 = ClickAction(
            this,
            2
        )
        mCallback12 = ClickAction(
            this,
            4
        )
        mCallback9 = ClickAction(
            this,
            3
        )
        h()
    }

    /**
     * sViewsWithIds places five more views at slots 12 to 16; of these, slot 15 is the one passed
     * to super as the RecyclerView.
     */
    constructor(view: View) : this(
        view,
        S.o_2.j(
            view,
            17,
            null,
            sViewsWithIds
        )
    )

    /**
     * Mask 0xd (bits 1, 4, 8) covers count-dependent values, 0xc (bits 4, 8) values that depend
     * only on the model, and 0xe (bits 2, 4, 8) uiState-dependent values. For example, a count
     * change alone (flags 1) refreshes only the counter text and the two counter buttons.
     */
    override fun c() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val parentBindingsCheckIn =
            this.mCheckin
        var maxCount = 0
        var checkInCount = 0
        var refundVisibility = 0
        var actionsVisibility = 0
        var booking: Booking? = null
        var checkInCountText: String? = null
        var avatarVisibility = 0
        var pass: Pass? = null
        var fullName: String? = null
        var messageRes = 0
        var messageVisibility = 0
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                // On a count-only change, booking, maxCount and pass are still reread from the
                // model rather than kept from an earlier pass.
                if (parentBindingsCheckIn != null) {
                    booking = parentBindingsCheckIn.booking
                    maxCount = parentBindingsCheckIn.maxCount
                    pass = parentBindingsCheckIn.pass
                }
                val countLiveData = parentBindingsCheckIn?.count
                r(
                    0,
                    countLiveData
                )

                // Nested in the count block, this runs only for bits 4 or 8. On a count change
                // alone, avatarVisibility is never written, because the avatar is only updated
                // under mask 0xc.
                if (dirtyFlags and 0xcL != 0L) {
                    val nominative = booking?.isNominative ?: false
                    dirtyFlags = dirtyFlags or if (nominative) 128L else 64L
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a nominative booking
                    // hides the avatar.
                    avatarVisibility = if (nominative) 8 else 0
                }
                checkInCount = S.o_2.n(countLiveData?.value)
                checkInCountText = mboundView7.resources.getString(
                    2131886380,
                    checkInCount
                )
            }

            if (dirtyFlags and 0xcL != 0L) {
                var canRefund = false
                // With no model, canRefund stays false and fullName stays null, so the refund
                // button is hidden and the name view gets null.
                if (parentBindingsCheckIn != null) {
                    if (parentBindingsCheckIn.settings.preferences.getBoolean(
                            "refundActive",
                            false
                        ) && !parentBindingsCheckIn.isRefundBlocked()
                    ) {
                        // a refund is offered only for paid bookings that are prepaid and not of rsvp type 6
                        val refundBooking = parentBindingsCheckIn.booking
                        val price = refundBooking.rsvp?.payment?.price
                        // A missing price compares as 0, so no refund is offered. For example,
                        // amount 12.5 with rsvp type 2 shows the button when isPrepaid is true and
                        // hides it when false.
                        val compare = if (price != null) {
                            java.lang.Double.compare(price.amount, 0.0)
                        } else {
                            0
                        }
                        if (compare > 0) {
                            val rsvp = refundBooking.rsvp
                            canRefund = if (rsvp == null || rsvp.type != 6) {
                                refundBooking.rsvp?.payment?.isPrepaid ?: true
                            } else {
                                false
                            }
                        }
                    }

                    val nameBooking = parentBindingsCheckIn.booking
                    // Attendee names default to an empty string. For a nominative booking with a
                    // pass, the pass names replace both, and a null pass name becomes empty; a
                    // null pass keeps the attendee names.
                    var firstName = nameBooking.attendee?.firstName ?: ""
                    var lastName = nameBooking.attendee?.lastName ?: ""
                    if (nameBooking.isNominative) {
                        val nominativePass = parentBindingsCheckIn.pass
                        if (nominativePass != null) {
                            firstName = nominativePass.firstName ?: ""
                            lastName = nominativePass.lastName ?: ""
                        }
                    }
                    fullName = parentBindingsCheckIn.context.getString(
                        2131886383,
                        firstName,
                        lastName
                    )
                }
                dirtyFlags = dirtyFlags or if (canRefund) 512L else 256L
                refundVisibility = if (canRefund) 0 else 8
            }

            // A null uiState or a null value leaves showMessage false and messageRes 0, which
            // hides the message and shows the actions.
            if (dirtyFlags and 0xeL != 0L) {
                val uiState = parentBindingsCheckIn?.uiState

                S.p_2.a(
                    this,
                    1,
                    uiState
                )
                val checkInState = uiState?.value
                var showMessage = false
                if (checkInState != null) {
                    showMessage = checkInState.showMessage
                    messageRes = checkInState.messageRes
                }
                dirtyFlags = dirtyFlags or if (showMessage) 2080L else 1040L
                // The message view and the three action views get opposite visibilities:
                // showMessage true makes the message visible (0) and the actions gone (8).
                actionsVisibility = if (showMessage) 8 else 0
                messageVisibility = if (showMessage) 0 else 8
            }
        }
        // booking is filled whenever this runs, because mask 0xc lies inside 0xd, where booking
        // was read.
        if (dirtyFlags and 0xcL != 0L) {
            I0.i_2.v(
                mboundView2,
                fullName
            )
            avatarView.visibility = avatarVisibility
            val avatar = avatarView
            RealmConverters.loadBookingAvatar(
                avatar,
                booking,
                O0.l_2.t(avatar.context, 2131165431)
            )
            refundButton.visibility = refundVisibility
        }
        if (dirtyFlags and 0xeL != 0L) {
            mboundView4.visibility = messageVisibility
            val view = mboundView4
            view.apply {
                // Only positive ids are looked up, and a lookup that throws is swallowed. In both
                // cases the message keeps its previous text while its visibility still changes.
                if (messageRes > 0) {
                    try {
                        text = context.getString(messageRes)
                    } catch (_: Exception) {
                    }
                }
            }
            mboundView11.visibility = actionsVisibility
            mboundView5.visibility = actionsVisibility
            mboundView8.visibility = actionsVisibility
        }
        // Listeners depend on no variable, so they are attached only on bit 8. mboundView11 gets
        // mCallback10 (id 5), which opens the options with the clicked view as argument.
        if (dirtyFlags and 8L != 0L) {
            mboundView10.setOnClickListener(mCallback12)
            mboundView11.setOnClickListener(mCallback10)
            closeIcon.setOnClickListener(mCallback13)
            moreIcon.setOnClickListener(mCallback9)
            refundButton.setOnClickListener(mCallback11)
        }
        // The counter text and both counter buttons refresh on bits 1, 4 or 8.
        if (dirtyFlags and 0xdL != 0L) {
            I0.i_2.v(
                mboundView7,
                checkInCountText
            )
            RealmConverters.bindDecreaseButton(
                closeIcon,
                checkInCount
            )
            RealmConverters.bindIncreaseButton(
                moreIcon,
                booking,
                checkInCount,
                maxCount,
                pass
            )
        }
    }

    override fun g(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 8 rather than OR-ing it drops other pending bits. Nothing is lost, because every
     * mask c() tests includes bit 8.
     */
    override fun h() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        m()
    }

    /**
     * Local field 0 sets bit 1, which refreshes the count values, and local field 1 sets bit 2,
     * which refreshes the uiState values. Any fieldId other than 0, or any other local field,
     * returns false without marking anything.
     */
    override fun k(
        localFieldId: Int,
        fieldId: Int,
        observable: Any?
    ): Boolean {
        var handled = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        handled = true
                    }
                }
                return handled
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                        handled = true
                    }
                }
                return handled
            }
        }
        return false
    }

    override fun onClick(
        sourceId: Int,
        callbackArg0: View
    ) {
        // Every branch does nothing while mCheckin is null.
        when (sourceId) {
            1 -> {
                val parentBindingsCheckIn =
                    this.mCheckin
                if (parentBindingsCheckIn != null) {
                    parentBindingsCheckIn.onRefund.invoke()
                }
            }
            2 -> {
                val parentBindingsCheckIn =
                    this.mCheckin
                if (parentBindingsCheckIn != null) {
                    parentBindingsCheckIn.decreaseCount()
                }
            }
            3 -> {
                val parentBindingsCheckIn =
                    this.mCheckin
                if (parentBindingsCheckIn != null) {
                    parentBindingsCheckIn.increaseCount()
                }
            }
            4 -> {
                val parentBindingsCheckIn =
                    this.mCheckin
                if (parentBindingsCheckIn != null) {
                    parentBindingsCheckIn.onClose.invoke()
                }
            }
            // Only this branch uses the clicked view, passing it to showOptions.
            5 -> {
                val parentBindingsCheckIn2 =
                    this.mCheckin
                if (parentBindingsCheckIn2 != null) {
                    parentBindingsCheckIn2.showOptions(callbackArg0)
                }
            }
        }
    }

    override fun q(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Only variable id 17 is accepted; any other id returns false and leaves the model
        // untouched.
        if (17 != variableId) {
            return false
        }
        setCheckin(variable as BookingsCheckInViewModel?)
        return true
    }

    /**
     * Bit 4 lies in masks 0xd, 0xc and 0xe, so a new model refreshes every view value but does not
     * reattach the click listeners, which need bit 8.
     */
    override fun setCheckin(checkin: BookingsCheckInViewModel?) {
        mCheckin = checkin
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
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
            viewIdValues.put(2131296750, 12)
            viewIdValues.put(2131296336, 13)
            viewIdValues.put(2131296617, 14)
            viewIdValues.put(2131296437, 15)
            viewIdValues.put(2131296670, 16)
        }
    }
}
