package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import databinding.ViewDataBinding
import app.billing.DrawableLoader
import listeners.ClickAction
import listeners.OnClickListenerOwner
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType
import navigation.NavigationAction
import navigation.NavigationButton
import views.PriceFormatter

/**
 * Binds a NavigationButton. Bit 0x1 of dirtyFlags marks a new thumbnail and bit 0x2 marks a full
 * invalidation.
 */
class NavigationButtonBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ThumbnailBinding(
    null, view, bindings[2] as FrameLayout
), OnClickListenerOwner {
    var dirtyFlags: Long = -0x1
    val container: FrameLayout
    val clickListener: ClickAction

    constructor(view: View) : this(view, ViewDataBinding.j(view, 6, null, ID_TO_INDEX))

    init {
        frame.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        // The included layout must contain both child ids. missingId tracks the first one absent,
        // so the error names it.
        val included = bindings[4]
        if (included != null) {
            val includedView = included as View
            var missingId = 2131296386
            var bound = false
            if ((PriceFormatter.findView(2131296386, includedView) as FrameLayout?) != null) {
                missingId = 2131296803
                if ((PriceFormatter.findView(2131296803, includedView) as FrameLayout?) != null) {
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
        clickListener = ClickAction(this, 1)
        invalidateAll()
    }

    /**
     * sourceId is ignored. A click with a bound thumbnail always reports ADD_GUEST, and it does
     * nothing while thumbnail is null.
     */
    override fun onClick(sourceId: Int, view: View) {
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
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun k(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }

    /**
     * Only variable 7 is accepted. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val thumbnail = this.thumbnail
        val buttonFlags = 0x3L and dirtyFlags
        var set = false
        var action: NavigationAction? = null
        if (buttonFlags != 0L) {
            val type = thumbnail?.type
            action = thumbnail?.action
            if (type == NavigationViewButtonType.ADD_GUEST) {
                set = true
            }
        }
        // The click listener is attached only on a full invalidation, not on each thumbnail
        // change.
        if ((0x2L and dirtyFlags) != 0L) {
            frame.setOnClickListener(clickListener)
        }
        if (buttonFlags != 0L) {
            val view: View = container
            // The background is applied only when the button has an action.
            if (action != null) {
                view.setBackground(DrawableLoader.getDrawable(view.context, 2131165563))
            }
            // The container is selected only for an ADD_GUEST button. It is cleared for any other
            // type and when thumbnail is null.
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
