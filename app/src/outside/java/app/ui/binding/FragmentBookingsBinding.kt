/*
 * Binds a BookingsViewModel and an Event to the bookings screen: the event name as the title, a
 * progress bar and a small loading view driven by the model's observable values, and an included
 * search box that receives a hint and the model as its presenter. setBookings and setEvent set
 * bits 0x8 and 0x10, and invalidateAll sets 0x20 and also invalidates the search box. Changes to
 * the observed LiveData and StateFlow arrive in onFieldChange as bits 0x2 and 0x4. executeBindings
 * takes and clears the bits, updates only the views whose mask is hit, and binds the search box
 * last.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.modules.bookings.BookingsViewModel

/**
 * The caller supplies the views instead of this class finding them, and all of them are passed to
 * EventDetailBindingBase.
 */
class FragmentBookingsBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    progressLayout: RelativeLayout,
    searchMain: CoordinatorLayout,
    headerView: TextView,
    contentLayout: ConstraintLayout,
    backView: ImageButton,
    subtitleView: TextView,
    progressBar: ProgressBar,
    bigPlaceholderView: AppCompatImageView,
    emptyNotice: FrameLayout,
    loadingSmall: ProgressBar,
    resultsList: RecyclerView,
    filtersButton: ImageButton,
    searchView: SearchFieldBinding,
    sortButton: ImageButton,
    channelsSwipeContainer: SwipeRefreshLayout,
    titleView: TextView,
    noResults: TextView
) : EventDetailBindingBase(
    bindingComponent,
    root,
    progressLayout, searchMain, headerView, contentLayout, backView, subtitleView,
    progressBar, bigPlaceholderView, emptyNotice, loadingSmall, resultsList, filtersButton, searchView,
    sortButton, channelsSwipeContainer, titleView, noResults
) {

    /**
     * Bits 0x1 to 0x4 stand for local fields 0 to 2, 0x8 for a new bookings model, 0x10 for a new
     * event, and 0x20 for a full refresh.
     */
    var mDirtyFlags: Long = 0L

    /**
     * The search box binding keeps its own flags, so it is invalidated along with this one.
     */
    override fun invalidateAll() { synchronized(this) { mDirtyFlags = 0x20L }
        searchView.invalidateAll()
        requestRebind()
    }

    /**
     * Pending work in the search box also counts as pending work for this screen.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (searchView.hasPendingBindings()) return true
        return false
    }

    // Variable ids: 17 is the bookings view model, 9 is the event
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        9 -> { setEvent(variable as Event?); true }
        17 -> { setBookings(variable as BookingsViewModel?); true }
        else -> false
    }

    /**
     * Forwarding the owner lets the search box observe LiveData with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        searchView.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        // Only field id 0, a change to the whole value, is handled.
        0 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L } ; true } else false
        1 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L } ; true } else false
        2 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L } ; true } else false
        else -> false
    }

    /**
     * The model is read in executeBindings, which requestRebind schedules.
     */
    override fun setBookings(bookings: BookingsViewModel?) {
        mBookings = bookings
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(17)
        requestRebind()
    }

    override fun setEvent(event: Event?) {
        mEvent = event
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        notifyPropertyChanged(9)
        requestRebind()
    }

    override fun executeBindings() {
        var progressBarProgress : Int = 0
        var progressBarVisibilityInt : Int = 0
        var channelsCountVisibilityInt : Int = 0
        var eventName : String? = null

        val localMDirtyFlags: Long
        synchronized(this) {
            localMDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val bookings = this.mBookings
        val event = this.mEvent

        // Mask 0x2a covers the percentage LiveData, a new model or a full refresh; 0x2c covers the
        // total StateFlow, a new model or a full refresh; and 0x30 covers a new event or a full
        // refresh.
        if ((0x2eL and localMDirtyFlags) != 0L) {
            if ((localMDirtyFlags and 0x2aL) != 0L) {
                val totalBookingsPercentage = if (bookings != null) bookings.stats.totalBookingsPercentage else null
                // Registering slot 1 replaces any earlier LiveData, so a new model stops updates
                // from the old one; a null LiveData or a null value gives 0.
                updateLiveDataRegistration(1, totalBookingsPercentage)
                progressBarProgress = totalBookingsPercentage?.value ?: 0
                progressBarVisibilityInt = progressBarProgress
            }
            if ((localMDirtyFlags and 0x2cL) != 0L) {
                val totalBookings = if (bookings != null) bookings.totalBookings else null
                // Slot 2 works the same way for the totalBookings StateFlow, and null gives 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, totalBookings)
                channelsCountVisibilityInt = totalBookings?.value ?: 0
            }
        }
        if ((localMDirtyFlags and 0x30L) != 0L) {
            if (event != null) {
                eventName = event.name
            }
        }
        if ((0x2aL and localMDirtyFlags) != 0L) {
            // The same number sets both the progress and the visibility: 150 shows the bar, 200 or
            // -1 hides it, and a missing model gives 0, which shows it.
            progressBar.setProgress(progressBarProgress)
            // The progress bar is only shown for a percentage in 0..199
            if (progressBarVisibilityInt < 200 && progressBarVisibilityInt >= 0) {
                this.progressBar.visibility = View.VISIBLE
            } else {
                this.progressBar.visibility = View.GONE
            }
        }
        if ((localMDirtyFlags and 0x2cL) != 0L) {
            // The StateFlow value is used directly as the visibility code, and 0 is View.VISIBLE.
            this.loadingSmall.setVisibility(channelsCountVisibilityInt)
        }
        if ((localMDirtyFlags and 0x20L) != 0L) {
            // The hint is set only on a full refresh.
            searchView.setHint(root.getResources().getString(2131886376))
        }
        if ((localMDirtyFlags and 0x28L) != 0L) {
            // The search box is given the current bookings model as its presenter, or null when no
            // model is set.
            searchView.setPresenter(bookings)
        }
        if ((localMDirtyFlags and 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, eventName)
        }
        // Runs the search box's pending bindings after its hint and presenter have been set above.
        executeBindingsOn(searchView)

    }
    /**
     * The search box layout is included inside the view in slot 2, and its binding takes slot 5 of
     * the 21 slots.
     */
    companion object {
        @JvmField
        val includes = ViewDataBinding.IncludedLayouts(21).apply { setIncludes(2,
                arrayOf<String>("layout_search_box"),
                intArrayOf(5),
                intArrayOf(R.layout.layout_search_box)) }
        /**
         * Views found by id instead of by tag go into slots 6 to 20.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.filter_indicator, 6)
            put(R.id.toolbar_layout, 7)
            put(R.id.top_divider, 8)
            put(R.id.channels_list, 9)
            put(R.id.count_view, 10)
            put(R.id.drop_shadow, 11)
            put(R.id.search_main_content, 12)
            put(R.id.empty_notice, 13)
            put(R.id.title, 14)
            put(R.id.top_content, 15)
            put(R.id.progress_layout, 16)
            put(R.id.content_layout, 17)
            put(R.id.channels_count, 18)
            put(R.id.progress_container, 19)
            put(R.id.progress, 20)
        } }
}
