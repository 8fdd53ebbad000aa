/*
 * Binds one NavigationButton, held in thumbnail, onto a small view tree: the constructor maps the
 * inflated views into an array, checks that the included layout holds two required children, and
 * creates one click listener. setThumbnail and invalidateAll record work as bits in dirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits under a lock and updates only
 * the views they cover. Clicks on frame go through _internalCallbackOnClick to the current
 * button's onClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBindings
import me.daldelia.telnovel.R
import me.daldelia.telnovel.generated.callback.OnClickListener
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType
import navigation.NavigationAction
import navigation.NavigationButton

class NavigationButtonBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ThumbnailBinding(
    null, view, bindings[2] as FrameLayout
), OnClickListener.Listener {
    /**
     * Bit 0x1 means thumbnail changed and bit 0x2 means a full rebind; the initial -1 has every
     * bit set.
     */
    var dirtyFlags: Long = -0x1
    val container: FrameLayout
    val clickListener: OnClickListener

    /**
     * mapBindings fills a six-slot array; ID_TO_INDEX places the one extra id it lists into slot
     * 5.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, ID_TO_INDEX))

    init {
        frame.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        // Slot 4 holds the included layout; when it is present, both child ids must resolve or
        // construction fails.
        val included = bindings[4]
        if (included != null) {
            val includedView = included as View
            // missingId tracks the id being checked, so the exception names the child that was
            // absent: if the first id resolves but the second does not, the message names the
            // second.
            var missingId = 2131296386
            var bound = false
            if (ViewBindings.findChildViewById<FrameLayout>(includedView, 2131296386) != null) {
                missingId = 2131296803
                if (ViewBindings.findChildViewById<FrameLayout>(includedView, 2131296803) != null) {
                    includedView as RelativeLayout
                    bound = true
                }
            }
            if (!bound) {
                val resourceName = includedView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        container = bindings[3] as FrameLayout
        container.setTag(null)
        setRootTag(view)
        // The listener is created before invalidateAll, so the first binding pass can attach it to
        // frame.
        clickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * sourceId is ignored, and ADD_GUEST is always passed whatever the button's type; when no
     * thumbnail is set the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val button = thumbnail
        if (button != null) {
            button.onClick.invoke(view, NavigationViewButtonType.ADD_GUEST)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are overwritten, not OR-ed, so a pending 0x1 is replaced by 0x2. Mask 0x3
            // still matches 0x2, so the thumbnail views are rebound anyway.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 7 is accepted; any other id returns false.
        when (variableId) {
            7 -> {
                setThumbnail(variable as NavigationButton?)
                return true
            }
        }
        return false
    }

    override fun setThumbnail(variable: NavigationButton?) {
        thumbnail = variable
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        notifyPropertyChanged(0x7)
        requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear happen together under the lock, so a setThumbnail that arrives after
        // the snapshot sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val thumbnail = this.thumbnail
        // Mask 0x3 matches either bit, so the thumbnail-driven views update both on a new
        // thumbnail and on a full invalidation.
        val buttonFlags = 0x3L and dirtyFlags
        var set = false
        var action: NavigationAction? = null
        if (buttonFlags != 0L) {
            val type = thumbnail?.type
            action = thumbnail?.action
            // A null thumbnail or any type other than ADD_GUEST leaves the container unselected.
            if (type == NavigationViewButtonType.ADD_GUEST) {
                set = true
            }
        }
        // The listener does not depend on thumbnail, so it is attached only on a full invalidation
        // (bit 0x2).
        if ((0x2L and dirtyFlags) != 0L) {
            frame.setOnClickListener(clickListener)
        }
        if (buttonFlags != 0L) {
            val view: View = container
            // The background is set only when an action exists; it is not cleared when a later
            // button has none.
            if (action != null) {
                view.setBackground(AppCompatResources.getDrawable(view.context, R.drawable.bg_navigation_button))
            }
            container.setSelected(set)
        }
    }

    companion object {
        val ID_TO_INDEX = SparseIntArray()

        init {
            ID_TO_INDEX.put(2131296615, 5)
        }
    }
}
