/*
 * Binds an Event held in mChannel to a two-view header: one text view gets the event name and the
 * other its formatted start time. setVariable stores the event and sets dirty bit 1, and
 * invalidateAll replaces the flags with bit 2. executeBindings later takes and clears the flags
 * under the object lock and redraws both views whenever either bit is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.ObjectUtils
import me.daldelia.telnovel.data.network.model.entities.Event
import java.util.TimeZone

class EventHeaderBinding :
    ChannelItemBindingBase {
    // variables
    @JvmField
    var mDirtyFlags: Long = 0

    constructor(bindingComponent: DataBindingComponent?, view: View, dateView: TextView, titleView: View) : super(
        bindingComponent,
        view,
        dateView,
        titleView
    )

    /**
     * The databinding mapper's constructor for a root tagged layout/item_add_guest_event_0 (what
     * the mapper built in place before): slot 1 is the event's name, slot 2 its date.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    /**
     * Takes slots 1 and 2 of the mapped array as the two views and clears the tags on the bound
     * views and the root layout. It then attaches this binding to root and ends with
     * invalidateAll, so the first pass binds everything.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) :
        this(bindingComponent, root, bindings[1] as TextView, bindings[2] as TextView) {
        mDirtyFlags = -1L
        nameView.tag = null
        avatarView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val parentBindingChannelItem =
            this.mChannel as Event?
        val changed = dirtyFlags and 3L
        var date: String? = null
        // With a null event, the name and the date both stay null, so both views are cleared.
        val eventName = if (changed != 0L && parentBindingChannelItem != null) {
            parentBindingChannelItem.name
        } else {
            null
        }
        if (changed != 0L) {
            val view = avatarView as TextView
            val eventStartingTime = parentBindingChannelItem?.startingTime
            if (eventStartingTime != null) {
                val eventTimeZone = parentBindingChannelItem?.timeZone
                // A null timeZone falls back to Europe/Madrid. A null startingTime skips
                // formatting and writes null to the date view.
                date = ObjectUtils.formatDate(
                    eventStartingTime,
                    eventTimeZone ?: TimeZone.getTimeZone("Europe/Madrid")
                )
            }
            view.text = date
            TextViewBindingAdapter.setText(
                nameView as TextView,
                eventName
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Only variable id 9 is consumed; returning false tells the caller this binding does not
        // use that variable.
        if (9 != variableId) {
            return false
        }
        mChannel = variable as Event?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        requestRebind()
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // mapBindings places the views whose ids appear here at slots 3 and 4 of its five-slot
            // array, beyond the slots the private constructor reads.
            val viewIdValues = SparseIntArray()
            sViewsWithIds = viewIdValues
            viewIdValues.put(2131296878, 3)
            viewIdValues.put(2131296877, 4)
        }
    }
}
