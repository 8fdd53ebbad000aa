package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import app.util.ObjectUtils
import me.daldelia.telnovel.data.network.model.entities.Event
import java.util.TimeZone

/**
 * Bit 1 is set when a new event arrives through q(), and bit 2 by h(). c() rebinds on either.
 */
class EventHeaderBinding :
    ChannelItemBindingBase {
    // variables
    @JvmField
    var mDirtyFlags: Long = 0

    constructor(bindingComponent: S.e_2?, view: View, dateView: TextView, titleView: View) : super(
        bindingComponent,
        view,
        dateView,
        titleView
    )

    override fun c() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val parentBindingChannelItem =
            this.mChannel as Event?
        val changed = dirtyFlags and 3L
        var date: String? = null
        val eventName = if (changed != 0L && parentBindingChannelItem != null) {
            parentBindingChannelItem.name
        } else {
            null
        }
        if (changed != 0L) {
            val view = subtitleView
            val eventStartingTime = parentBindingChannelItem?.startingTime
            // Without a starting time the subtitle is cleared. Without a time zone the date is
            // formatted in Europe/Madrid.
            if (eventStartingTime != null) {
                val eventTimeZone = parentBindingChannelItem?.timeZone
                date = ObjectUtils.formatDate(
                    eventStartingTime,
                    eventTimeZone ?: TimeZone.getTimeZone("Europe/Madrid")
                )
            }
            view.text = date
            I0.i_2.v(
                nameView as TextView,
                eventName
            )
        }
    }

    override fun g(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun h() {
        synchronized(this) { mDirtyFlags = 2L }
        m()
    }

    override fun k(
        localFieldId: Int,
        fieldId: Int,
        observable: Any?
    ): Boolean {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false
    }

    override fun q(
        variableId: Int,
        variable: Any?
    ): Boolean {
        if (9 != variableId) {
            return false
        }
        mChannel = variable as Event?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        b(9)
        m()
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val viewIdValues = SparseIntArray()
            sViewsWithIds = viewIdValues
            viewIdValues.put(2131296878, 3)
            viewIdValues.put(2131296877, 4)
        }
    }
}
