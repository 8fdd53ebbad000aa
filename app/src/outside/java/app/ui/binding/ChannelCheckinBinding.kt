/*
 * Binds a ChannelsCheckInViewModel to a check-in panel: the channel name and avatar, a selectable
 * count with decrease and increase buttons, a progress bar for loading, and primary and secondary
 * buttons. setCheckin stores the model and sets bit 0x4, and invalidateAll sets 0x8. A change in
 * the observed count LiveData or the loading StateFlow reaches onFieldChange and sets 0x1 or 0x2.
 * executeBindings takes and clears the bits, re-reads only the values whose mask is hit and
 * re-registers those observers. Clicks go through five ClickCallback objects into handleClick,
 * which forwards them to the current model.
 */
package app.ui.binding

import adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import callback.ClickHandler
import de.hdodenhof.circleimageview.CircleImageView
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInViewModel

/**
 * Slot 0 is the root container and slot 14 the count container; slots 3 and 5 are the arrow
 * buttons kept here.
 */
class ChannelCheckinBinding private constructor(
    root: View,
    bindings: Array<Any?>
) :
        CheckinBindingBase2(
                null, root, bindings[6] as Button, bindings[7] as Button, bindings[2] as TextView,
                bindings[1] as CircleImageView, bindings[0] as ConstraintLayout, bindings[4] as TextView,
                bindings[14] as LinearLayout, bindings[8] as ProgressBar
        ), ClickHandler {

    /**
     * Bit 0x1 means the count changed, 0x2 that loading changed, 0x4 a new view model, and 0x8 a
     * full refresh. It starts with all bits set, and init then narrows it to 0x8.
     */
    var mDirtyFlags: Long = -1L
    val decreaseButton: ImageView
    val increaseButton: ImageView
    /**
     * Each callback carries the source id that handleClick switches on; the callbacks are attached
     * to views only during a full refresh.
     */
    val mCallback5: ClickCallback
    val mCallback3: ClickCallback
    val mCallback1: ClickCallback
    val mCallback4: ClickCallback
    val mCallback2: ClickCallback

    /**
     * Builds the binding from an inflated root with 15 slots, six of which are found by id through
     * sViewsWithIds.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 15, null, sViewsWithIds))

    init {
        primaryButton.setTag(null)
        secondaryButton.setTag(null)
        titleView.setTag(null)
        avatarView.setTag(null)
        scrollContainer.setTag(null)
        channelCount.setTag(null)
        decreaseButton = bindings[3] as ImageView
        decreaseButton.setTag(null)
        increaseButton = bindings[5] as ImageView
        increaseButton.setTag(null)
        progressBar.setTag(null)
        setRootTag(root)
        // The callbacks must exist before invalidateAll schedules the bind that attaches them.
        mCallback5 = ClickCallback(this, 5)
        mCallback3 = ClickCallback(this, 3)
        mCallback1 = ClickCallback(this, 1)
        mCallback4 = ClickCallback(this, 4)
        mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() { synchronized(this) { mDirtyFlags = 0x8L } ; requestRebind() }
    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    // Variable id 17 is the check-in view model
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        17 -> { setCheckin(variable as ChannelsCheckInViewModel?) ; true }
        else -> false
    }

    /**
     * Local field 0 is the count LiveData and local field 1 the loading StateFlow, both registered
     * in executeBindings; only field id 0, a change to the whole value, marks them dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L } ; true } else false
        1 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L } ; true } else false
        else -> false
    }

    /**
     * The model is read in executeBindings, and requestRebind schedules that pass.
     */
    override fun setCheckin(checkin: ChannelsCheckInViewModel?) {
        mCheckin = checkin
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(17)
        requestRebind()
    }

    // Click callbacks, keyed by the source id each listener was created with
    override fun handleClick(sourceId: Int, view: View) {
        // Each branch reads mCheckin at click time, so a click acts on the current model and does
        // nothing while it is null.
        when (sourceId) {
            1 -> {
                val checkin = mCheckin
                if (checkin != null) {
                    checkin.decrease()
                }
            }
            2 -> {
                val checkin = mCheckin
                if (checkin != null) {
                    val selectedCount = checkin.selectedCount
                    // A null selectedCount is passed on as 0.
                    checkin.onCountClick.invoke(selectedCount ?: 0)
                }
            }
            3 -> {
                val checkin = mCheckin
                if (checkin != null) {
                    checkin.increase()
                }
            }
            4 -> {
                val checkin = mCheckin
                if (checkin != null) {
                    checkin.onPrimaryClick.invoke()
                }
            }
            5 -> {
                val checkin = mCheckin
                if (checkin != null) {
                    // Only the secondary action receives the clicked view.
                    checkin.onSecondaryClick(view)
                }
            }
        }
    }

    override fun executeBindings() {
        var avatarViewViaUrl : String? = null
        var titleViewTextViewModelChannelName : String? = null
        var maxCount : Int = 0
        var countText : String? = null
        var loadingVisibility : Int = 0
        var count : Int = 0
        val localMDirtyFlags: Long
        // The flags are copied and cleared under the lock, so changes made during the bind cause
        // another pass.
        synchronized(this) {
            localMDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val checkin3 = this.mCheckin

        // Mask 0xc means a new model or a full refresh, 0xd adds a count change, and 0xe adds a
        // loading change. For example, a count change alone (0x1) refreshes only the count views.
        if ((0xfL and localMDirtyFlags) != 0L) {
            if ((0xcL and localMDirtyFlags) != 0L) {
                val channel: Channel? = if (checkin3 != null) checkin3.channel else null
                if (channel != null) {
                    avatarViewViaUrl = channel.profileImageUrl
                    titleViewTextViewModelChannelName = channel.name
                }
            }
            if ((0xdL and localMDirtyFlags) != 0L) {
                val checkinCount = if (checkin3 != null) checkin3.count else null
                maxCount = if (checkin3 != null) checkin3.maxCount else 0
                // Registering slot 0 replaces any earlier LiveData, so a new model stops updates
                // from the old count; a null LiveData or a null value gives a count of 0.
                updateLiveDataRegistration(0, checkinCount)
                count = checkinCount?.value ?: 0
                countText = channelCount.getResources().getString(2131886380, count)
            }
            if ((0xeL and localMDirtyFlags) != 0L) {
                val loadingFlow = if (checkin3 != null) checkin3.loadingVisibility else null
                // The same replacement rule applies to slot 1 and the loading StateFlow; a null
                // flow gives 0, which is View.VISIBLE.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingFlow)
                loadingVisibility = loadingFlow?.value ?: 0
            }
        }

        // Listeners change only on a full refresh, because the callbacks look up the model
        // themselves when clicked.
        if ((localMDirtyFlags and 0x8L) != 0L) {
            primaryButton.setOnClickListener(mCallback4)
            secondaryButton.setOnClickListener(mCallback5)
            channelCount.setOnClickListener(mCallback2)
            decreaseButton.setOnClickListener(mCallback1)
            increaseButton.setOnClickListener(mCallback3)
        }

        if ((localMDirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleViewTextViewModelChannelName)
            BindingAdapters.loadImage(avatarView, avatarViewViaUrl, AppCompatResources.getDrawable(avatarView.context, 2131165431))
        }

        if ((0xdL and localMDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(channelCount, countText)
            BindingAdapters.bindDecreaseButton(decreaseButton, count)
            // Both arrow buttons are updated from the same count, with maxCount 0 when there is no
            // model.
            BindingAdapters.bindIncreaseButton(increaseButton, null, count, maxCount, null)
        }

        if ((localMDirtyFlags and 0xeL) != 0L) {
            progressBar.setVisibility(loadingVisibility)
        }

    }

    /**
     * mapBindings puts these views, found by id, into slots 9 to 14.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.right_bar_container, 9)
            put(R.id.swap_icon, 10)
            put(R.id.channel_count, 11)
            put(R.id.title_view, 12)
            put(R.id.check_mark, 13)
            put(R.id.count_container, 14)
        } }
}
