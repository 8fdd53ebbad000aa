/*
 * Binds a ScanViewModel to the scanner screen inherited from ScanScreenBinding, driving a loading
 * progress bar, a result container's visibility and a fixed title. The model's scan-session count
 * is watched in slot 0, and its progress in slot 1 through updateStateFlowRegistration. Changes on
 * those slots reach onFieldChange and set bits 0x1 and 0x2 of dirtyFlags. setViewModel adds 0x4
 * and invalidateAll sets 0x8, and both request a rebind. executeBindings takes and clears the bits
 * under the lock on this object, then updates only the views whose masks they touch.
 */
package app.ui.binding

import app.databinding.DataBindingComponent
import S.ViewDataBinding
import S.BindingAdapters
import I0.DialogFactory
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.A_2
import androidx.recyclerview.widget.RecyclerView
import R5.EventValue
import me.daldelia.telnovel.modules.scans.ScanViewModel
import com.bobekos.bobek.scanner.BarcodeView
import com.google.android.material.imageview.ShapeableImageView

class ScannerBinding(
    component: DataBindingComponent,
    root: View,
    headerText: TextView,
    subtitleText: TextView?,
    counterText: TextView,
    resultsList: RecyclerView,
    avatarImage: ShapeableImageView,
    nameText: TextView?,
    overlayLayout: FrameLayout,
    barcodeView: BarcodeView,
    closeButton: AppCompatImageButton,
    flashText: TextView,
    flashButton: AppCompatImageButton,
    previewLayout: FrameLayout,
    progressBar: ProgressBar,
    cancelButton: Button,
    statusIcon: AppCompatImageView?,
    statusText: TextView,
    loadingLayout: FrameLayout,
    spinner: ProgressBar,
    messageText: TextView,
    emptyLayout: FrameLayout,
    emptyText: TextView,
    scrollView: NestedScrollView,
    bottomLayout: FrameLayout,
    bottomText: TextView,
    bottomScrollView: NestedScrollView,
    hintText: TextView,
    historyList: RecyclerView,
    historyTitle: TextView,
    logoImage: ShapeableImageView,
    versionText: TextView,
    footerText: TextView,
    copyrightText: TextView,
) :
    ScanScreenBinding(
        component,
        root,
        headerText,
        subtitleText,
        counterText,
        resultsList,
        avatarImage,
        nameText,
        overlayLayout,
        barcodeView,
        flashButton,
        flashText,
        closeButton,
        previewLayout,
        progressBar,
        cancelButton,
        statusIcon,
        statusText,
        loadingLayout,
        spinner,
        messageText,
        emptyLayout,
        emptyText,
        scrollView,
        bottomLayout,
        bottomText,
        bottomScrollView,
        hintText,
        historyList,
        historyTitle,
        logoImage,
        versionText,
        footerText,
        copyrightText
    ) {
    // Starts at 0, so hasPendingBindings reports false until invalidateAll, setViewModel or a
    // field change sets a bit; invalidateAll replaces all bits with 0x8 instead of adding to them.
    @JvmField
    var dirtyFlags: Long = 0
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    // localFieldId matches the registration slots in executeBindings: 0 for the session count and
    // 1 for progress; other slots report no change.
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeScanViewModelScanSessionCount(`object` as A_2<*>?, fieldId)
            }

            1 -> {
                return onChangeScanViewModelProgress(`object` as EventValue<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeScanViewModelScanSessionCount(
        ScanViewModelScanSessionCount: A_2<*>?,
        fieldId: Int,
    ): Boolean {
        // Only fieldId 0 marks a slot dirty, here and in the progress handler; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeScanViewModelProgress(
        ScanViewModelProgress: EventValue<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 17 is the only variable id taken; others return false, and a value that is not a
        // ScanViewModel fails the cast.
        if (17 == variableId) {
            setViewModel(variable as ScanViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(scanViewModel: ScanViewModel?) {
        this.scanViewModel = scanViewModel
        // Bit 0x4 makes the next pass reread both count and progress from the new model and
        // register slots 0 and 1 again, passing null when the model is null.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun executeBindings() {
        var androidxDatabindingViewDataBindingSafeUnboxScanViewModelScanSessionCount = 0
        var androidXDatabindingViewDataBindingProgressSize = 0
        var androidxDatabindingViewDataBindingSafeUnboxScanViewModelProgress = 0
        var keyLong: Long
        // Snapshotting and clearing under the lock lets a change that arrives during the pass set
        // bits for the next pass instead of being lost.
        synchronized(this) {
            keyLong = dirtyFlags
            dirtyFlags = 0
        }
        val scanViewModel = scanViewModel
        // 0xf is every input bit. The inner masks decide what to reread: 0xd covers count, model
        // and full refresh, and 0xe covers progress, model and full refresh.
        if (keyLong and 0xfL != 0L) {
            if (keyLong and 0xdL != 0L) {
                val scanViewModelScanSessionCount1 =
                    if (scanViewModel != null) scanViewModel.scanSession.count else null
                updateLiveDataRegistration(0, scanViewModelScanSessionCount1)
                // The result of d() is cast to Int?, and the same unboxed value feeds both the
                // progress amount and the visibility test below.
                val endResult = scanViewModelScanSessionCount1?.d() as Int?
                androidxDatabindingViewDataBindingSafeUnboxScanViewModelScanSessionCount =
                    ViewDataBinding.safeUnbox(endResult)
                androidXDatabindingViewDataBindingProgressSize =
                    ViewDataBinding.safeUnbox(endResult)
            }
            if (keyLong and 0xeL != 0L) {
                val viewDataBindingProgressSize1 =
                    if (scanViewModel != null) scanViewModel.progress else null
                // Progress is registered through BindingAdapters in slot 1 rather than through
                // updateLiveDataRegistration, and is read through i().
                BindingAdapters.updateStateFlowRegistration(this, 1, viewDataBindingProgressSize1)
                androidxDatabindingViewDataBindingSafeUnboxScanViewModelProgress =
                    ViewDataBinding.safeUnbox(if (viewDataBindingProgressSize1 != null) viewDataBindingProgressSize1.i() as Int? else null)
            }
        }
        // Example: a count of 150 sets progress 150 and VISIBLE (0), while 250 or a negative count
        // gives GONE (8).
        if (keyLong and 0xdL != 0L) {
            this.loadingProgress.progress = androidxDatabindingViewDataBindingSafeUnboxScanViewModelScanSessionCount
            // Visible only while the count is within 0 until 200
            this.loadingProgress.visibility =
                if (androidXDatabindingViewDataBindingProgressSize < 200 && androidXDatabindingViewDataBindingProgressSize >= 0) 0 else 8
        }
        // The title comes from a fixed string resource, so it is set only on a full refresh.
        if (keyLong and 8L != 0L) {
            DialogFactory.setText(this.titleView, this.titleView.resources.getString(2131886439))
        }
        if (keyLong and 0xeL != 0L) {
            // The unboxed progress integer is used as-is for the visibility value: 0 shows the
            // container and 8 removes it from layout.
            this.resultContainer.visibility = androidxDatabindingViewDataBindingSafeUnboxScanViewModelProgress
        }
    }

    companion object {
        // Layout view ids mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        /**
         * Filled once when the companion loads; the indices run from 4 through 41.
         */
        init {
            sViewsWithIds.put(2131296338, 4)
            sViewsWithIds.put(2131296384, 5)
            sViewsWithIds.put(2131296975, 6)
            sViewsWithIds.put(2131296417, 7)
            sViewsWithIds.put(2131296979, 8)
            sViewsWithIds.put(2131296421, 9)
            sViewsWithIds.put(2131296583, 10)
            sViewsWithIds.put(2131296763, 11)
            sViewsWithIds.put(2131296420, 12)
            sViewsWithIds.put(2131296789, 13)
            sViewsWithIds.put(2131296542, 14)
            sViewsWithIds.put(2131296656, 15)
            sViewsWithIds.put(2131296850, 16)
            sViewsWithIds.put(2131296852, 17)
            sViewsWithIds.put(2131296846, 18)
            sViewsWithIds.put(2131296853, 19)
            sViewsWithIds.put(2131297021, 20)
            sViewsWithIds.put(2131297022, 21)
            sViewsWithIds.put(2131297016, 22)
            sViewsWithIds.put(2131297020, 23)
            sViewsWithIds.put(2131296436, 24)
            sViewsWithIds.put(2131296848, 25)
            sViewsWithIds.put(2131297017, 26)
            sViewsWithIds.put(2131297019, 27)
            sViewsWithIds.put(2131297018, 28)
            sViewsWithIds.put(2131297015, 29)
            sViewsWithIds.put(2131296851, 30)
            sViewsWithIds.put(2131296257, 31)
            sViewsWithIds.put(2131296355, 32)
            sViewsWithIds.put(2131296356, 33)
            sViewsWithIds.put(2131296362, 34)
            sViewsWithIds.put(2131296847, 35)
            sViewsWithIds.put(2131296359, 36)
            sViewsWithIds.put(2131296361, 37)
            sViewsWithIds.put(2131296360, 38)
            sViewsWithIds.put(2131296358, 39)
            sViewsWithIds.put(2131296564, 40)
            sViewsWithIds.put(2131296357, 41)
        }
    }
}
