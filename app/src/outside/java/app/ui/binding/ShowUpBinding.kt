/*
 * Binds a WelleVoCheckInViewModel, held in the inherited showup property, to the check-in screen:
 * a count message, two count icons, a progress bar's visibility and four click targets. The
 * model's count is registered in slot 0 and its progress in slot 1, and onFieldChange turns
 * changes on those slots into dirty bits 0x1 and 0x2. setShowup adds 0x4 and invalidateAll sets
 * 0x8. executeBindings snapshots and clears the bits under a lock on this object and refreshes
 * only the matching views. Taps come back through handleClick, which looks up showup each time, so
 * the listeners need to be installed only once.
 */
package app.ui.binding

import S.ViewDataBinding
import S.BindingAdapters
import I0.DialogFactory
import A1.RealmConverters
import G6.CheckInViewModel
import R5.EventValue
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.B_2
import com.google.android.material.appbar.AppBarLayout
import w6.OnClickListenerOwner
import w6.ClickAction
import me.daldelia.telnovel.modules.wellevo.WelleVoCheckInViewModel

/**
 * Binds a WelleVoCheckInViewModel to the check-in layout. The superclass receives the views at
 * bindings slots 4, 5, 2, 12, 6 and 0.
 */
class ShowUpBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : WellevoBinding(
    null, view,
    bindings[4] as Button?,
    bindings[5] as Button?,
    bindings[2] as TextView?,
    bindings[12] as LinearLayout?,
    bindings[6] as ProgressBar?,
    bindings[0] as ConstraintLayout?
), OnClickListenerOwner {

    /**
     * Maps 15 slots. sViewsWithIds supplies indices 7 to 14, including slot 12, which is passed to
     * the superclass. Slots 0 to 6 hold the root, the icons, the message text, the buttons and the
     * progress bar.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 15, null, sViewsWithIds))

    /**
     * Starts with all bits set; init replaces it with 0x8 through invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1
    @JvmField
    val leftIcon: ImageView
    @JvmField
    val rightIcon: ImageView
    @JvmField
    val iClick0: ClickAction
    @JvmField
    val iClick1: ClickAction
    @JvmField
    val iClick2: ClickAction
    @JvmField
    val iClick3: ClickAction

    init {
        // Views reached only by id; the casts check their layout types
        bindings[11] as RelativeLayout?
        bindings[7] as AppBarLayout?
        bindings[14] as LinearLayout?
        bindings[13] as LinearLayout?
        bindings[10] as NestedScrollView?
        bindings[8] as Toolbar?
        bindings[9] as TextView?
        cancelButton.tag = null
        confirmButton.tag = null
        msgTextView.tag = null
        leftIcon = bindings[1] as ImageView
        leftIcon.tag = null
        rightIcon = bindings[3] as ImageView
        rightIcon.tag = null
        progressBar.tag = null
        rootLayout.tag = null
        bindRootTag(view)

        // Source ids are 1 left icon, 2 right icon, 3 cancel and 4 confirm, matching the cases in
        // handleClick; the iClick field numbering differs from these ids.
        iClick0 = ClickAction(this, 1)
        iClick1 = ClickAction(this, 3)
        iClick2 = ClickAction(this, 4)
        iClick3 = ClickAction(this, 2)
        // Called after the click actions exist, so the first full pass can attach them.
        invalidateAll()
    }

    override fun handleClick(sourceId: Int, view: View) {
        // Every case does nothing while showup is null, and unknown source ids are ignored.
        when (sourceId) {
            1 -> {
                val viewModel: CheckInViewModel? = showup
                viewModel?.onLeftIconClicked()
            }

            2 -> {
                val viewModel: CheckInViewModel? = showup
                viewModel?.onRightIconClicked()
            }

            3 -> {
                val showup = showup
                if (showup != null) {
                    showup.onCancel.invoke()
                }
            }

            4 -> {
                val showup = showup
                showup?.onConfirm(view)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Slot 0 is the count registration and slot 1 the progress registration from executeBindings;
     * any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeShowup(`object` as B_2<*>?, fieldId)
            1 -> return onChangeShowupProgress(`object` as EventValue<*>?, fieldId)
        }
        return false
    }

    private fun onChangeShowup(showupCount: B_2<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks a slot dirty, here and in the progress handler.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeShowupProgress(
        showupProgress: EventValue<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 17 is the only variable id taken; others return false, and a value of another type fails
        // the cast.
        if (17 == variableId) {
            setShowup(variable as WelleVoCheckInViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setShowup(showup: WelleVoCheckInViewModel?) {
        this.showup = showup
        // Bit 0x4 makes the next pass reread count, maxCount and progress from the new model.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun executeBindings() {
        var newState: Long
        var message = 0
        var data = 0
        var progress: String? = null
        var maxCount = 0
        synchronized(this) {
            newState = dirtyFlags
            dirtyFlags = 0
        }
        val showup = showup
        // 0xd covers count, model and full refresh; 0xe covers progress, model and full refresh.
        if (newState and 0xfL != 0L) {
            if (newState and 0xdL != 0L) {
                val liveData = if (showup != null) showup.count else null
                // maxCount is not registered, so a change to it alone sets no bit; it is read
                // again only together with the count.
                maxCount = if (showup != null) showup.maxCount else 0
                updateLiveDataRegistration(0, liveData)
                val count = liveData?.d() as Int?
                message = ViewDataBinding.safeUnbox(count)
                // The count is formatted into a string resource. Example: count 2 with maxCount 5
                // gives a message formatted with 2, the left icon bound with 2, and the right icon
                // with 2 and 5.
                progress = msgTextView.resources.getString(2131886380, message)
            }
            if (newState and 0xeL != 0L) {
                val wellevoCheckState = if (showup != null) showup.progress else null
                BindingAdapters.updateStateFlowRegistration(this, 1, wellevoCheckState)
                // The unboxed value from i() is later passed straight to setVisibility on the
                // progress bar.
                data = ViewDataBinding.safeUnbox(wellevoCheckState?.i() as Int?)
            }
        }
        // Listeners are attached only during a full refresh.
        if (newState and 0x8L != 0L) {
            cancelButton.setOnClickListener(iClick1)
            confirmButton.setOnClickListener(iClick2)
            leftIcon.setOnClickListener(iClick0)
            rightIcon.setOnClickListener(iClick3)
        }
        if (newState and 0xdL != 0L) {
            DialogFactory.setText(msgTextView, progress)
            RealmConverters.bindCountIcon(leftIcon, message)
            RealmConverters.bindCountLimitIcon(rightIcon, null, message, maxCount, null)
        }
        if (newState and 0xeL != 0L) {
            progressBar.setVisibility(data)
        }
    }

    companion object {
        // Layout view ids mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131296371, 7)
            sViewsWithIds.put(2131296975, 8)
            sViewsWithIds.put(2131296976, 9)
            sViewsWithIds.put(2131296750, 10)
            sViewsWithIds.put(2131296336, 11)
            sViewsWithIds.put(2131296674, 12)
            sViewsWithIds.put(2131296675, 13)
            sViewsWithIds.put(2131296670, 14)
        }
    }
}
