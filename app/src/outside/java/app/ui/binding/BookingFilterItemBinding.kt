/*
 * Binds one BookingFilterType to a filter list item: the type's background drawable, a formatted
 * price or fallback text, the about text, a count string built from check-ins and bookings, and
 * the name. mapBindings finds the views once and puts them in an 8-slot array; most of them go to
 * FilterItemBindingBase and the price view is kept here. setVariable stores the filter type and
 * sets bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings then takes and
 * clears those bits under the same lock and rewrites every view when either bit is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import drawables.drawableBookingType
import formatting.format
import me.daldelia.telnovel.data.network.model.entities.Price
import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType

/**
 * Slot 0 of bindings is the root ConstraintLayout, slot 1 the background frame, slot 2 the price
 * text, slots 3 to 5 the text views passed to the base, and slot 7 the image view.
 */
class BookingFilterItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : FilterItemBindingBase(
    null, root, bindings[1] as FrameLayout, bindings[7] as AppCompatImageView,
    bindings[5] as TextView, bindings[4] as TextView, bindings[3] as TextView
) {
    /**
     * Bit 0x1 marks a new filter type and bit 0x2 a full refresh, and every read and write happens
     * under synchronized(this). It starts with all bits set, and init then narrows it to 0x2.
     */
    var mDirtyFlags: Long = -1L
    val priceView: TextView

    /**
     * Creates the binding from an inflated root: mapBindings fills 8 slots, using sViewsWithIds
     * for the views that are found by id instead of by tag.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 8, null, sViewsWithIds))

    init {
        // Clearing each tag removes the markers that mapBindings used to find the views.
        typeBackground.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        priceView = bindings[2] as TextView
        priceView.setTag(null)
        aboutView.setTag(null)
        checkinsCountText.setTag(null)
        nameView.setTag(null)
        // The root is linked to this binding, and the first bind is only scheduled, so the views
        // show their layout defaults until executeBindings runs.
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }
    /**
     * True from a change until the next executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    // Variable id 1 is the filter type
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        1 -> {
            mFilterType = variable as BookingFilterType?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(1)
            // The views change only in executeBindings, and requestRebind schedules that pass.
            requestRebind()
            true
        }
        else -> false
    }
    /**
     * No observable fields are registered, so only setVariable and invalidateAll can mark this
     * binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var checkinsCountText2FilterTypeCheckinsCount : Int = 0
        var checkinsCountText2Resources_getStringCheckinsCountText2TextValue : String? = null
        var checkinsCountText2FilterTypePrice : Price? = null
        var checkinsCountText2FilterTypeName : String? = null
        var checkinsCountText2FilterTypeBookingsCount : Int = 0
        var checkinsCountText2FilterTypeAbout : String? = null
        var checkinsCountText2FilterTypeBackgroundRes : Int = 0
        val localMDirtyFlags: Long
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // bind sets fresh bits and causes another pass.
        synchronized(this) {
            localMDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val filterType = this.mFilterType

        // With a null filter type the counts stay 0 and the texts stay null, so the text views are
        // cleared and the count string is formatted with 0 and 0.
        if ((0x3L and localMDirtyFlags) != 0L) {
            if (filterType != null) {
                checkinsCountText2FilterTypeBookingsCount = filterType.bookingsCount
                checkinsCountText2FilterTypeAbout = filterType.about
                checkinsCountText2FilterTypeBackgroundRes = filterType.type
                checkinsCountText2FilterTypeName = filterType.name
                checkinsCountText2FilterTypePrice = filterType.price
                checkinsCountText2FilterTypeCheckinsCount = filterType.checkinsCount
            }
            // Check-ins are passed first and bookings second, for example 3 and 10.
            checkinsCountText2Resources_getStringCheckinsCountText2TextValue = this.checkinsCountText.getResources().getString(2131886370, checkinsCountText2FilterTypeCheckinsCount, checkinsCountText2FilterTypeBookingsCount)
        }
        if ((localMDirtyFlags and 0x3L) != 0L) {
            // drawableBookingType turns the type number into the background drawable.
            this.typeBackground.background = checkinsCountText2FilterTypeBackgroundRes.drawableBookingType(typeBackground.context)
            // A missing or zero price shows the "free" text
            this.priceView.text = if( (null != checkinsCountText2FilterTypePrice) && (checkinsCountText2FilterTypePrice.amount > 0.0) ) checkinsCountText2FilterTypePrice.amount.format(checkinsCountText2FilterTypePrice.currency) else priceView.context.getString(2131886372)
            TextViewBindingAdapter.setText(this.aboutView, checkinsCountText2FilterTypeAbout)
            TextViewBindingAdapter.setText(this.checkinsCountText, checkinsCountText2Resources_getStringCheckinsCountText2TextValue)
            TextViewBindingAdapter.setText(this.nameView, checkinsCountText2FilterTypeName)
        }

    }

    /**
     * mapBindings puts the two views found by these ids into slots 6 and 7.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131296667, 6)
            put(2131296648, 7)
        }
    }

}
