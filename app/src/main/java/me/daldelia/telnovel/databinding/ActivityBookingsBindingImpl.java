/*
 * Keeps the bookings screen's views in step with a BookingsViewModel and an Event, and sends four
 * button clicks back to the view model. Every input change, whether a setter call, a LiveData
 * update routed through onFieldChange, or invalidateAll, only sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes just the views whose bit masks they hit. Each LiveData the views read is re-fetched
 * from the view model and re-registered under a fixed local field id during that pass, so setting
 * a new view model swaps the observed sources. The nested search-box binding gets the view model,
 * the lifecycle owner, its hint and its own pending work through this class.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

/**
 * Implements the callback listener so the four OnClickListener wrappers built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class ActivityBookingsBindingImpl extends ActivityBookingsBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the total number of binding slots; slot 6 is the view that contains the included
        // search box layout, whose binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(6, 
            new String[] {"layout_search_box"},
            new int[] {13},
            new int[] {me.daldelia.telnovel.R.layout.layout_search_box});
        // Views that have an id but no binding expression; each is stored in its fixed slot, 14 to
        // 20, which the constructor then reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daldelia.telnovel.R.id.appbar, 14);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.toolbar, 15);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.layout, 16);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.offline_message_layout, 17);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.swipeRefreshLayout, 18);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.rv_bookings_container, 19);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.btns_layout, 20);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Maps the inflated hierarchy into a 21-slot array using the include and id tables, then hands
     * that array to the private constructor.
     */
    public ActivityBookingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityBookingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5, the same ids onFieldChange
        // switches on; each cast relies on the slot index that mapBindings gave that view.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageButton) bindings[10]
            , (me.daldelia.telnovel.databinding.LayoutSearchBoxBinding) bindings[13]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Views that carry binding expressions get their tag cleared, while the included search
        // box is registered as a contained binding instead, so its changes reach onFieldChange as
        // case 0.
        this.activityBookings.setTag(null);
        this.bookingCoordinator.setTag(null);
        this.btnCounter.setTag(null);
        this.channelsBtn.setTag(null);
        this.checkinCounter.setTag(null);
        this.determinateBar.setTag(null);
        this.filterBtn.setTag(null);
        this.notificationView.setTag(null);
        this.progressBar.setTag(null);
        this.scanBtn.setTag(null);
        setContainedBinding(this.searchBox);
        this.showupBtn.setTag(null);
        this.tvEventName.setTag(null);
        this.tvOfflineMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 4 pair each wrapper with a case in _internalCallbackOnClick: 1 filter, 2
        // channels, 3 scan, 4 show-up, matching the buttons they are attached to in
        // executeBindings.
        mCallback36 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 4);
        mCallback33 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        mCallback34 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x100, so the first pass runs every block,
        // because every mask tested in executeBindings includes 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough to re-run every view update here; the search box is
                // invalidated separately because its flags live in its own binding.
                mDirtyFlags = 0x100L;
        }
        searchBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings finishes by
        // running it.
        if (searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 and 7 are the variable ids for vm and event; any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not taken.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel) variable);
        }
        else if (7 == variableId) {
            setEvent((me.daldelia.telnovel.data.model.entities.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every view-model mask (0x142, 0x144, 0x148, 0x150, 0x160, 0x140), so
            // the next pass re-reads every LiveData from the new view model and hands it to the
            // search box.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable me.daldelia.telnovel.data.model.entities.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x80 only hits the 0x180 mask, so a new event refreshes just the event name text.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers use the same lifecycle owner as
        // this one.
        searchBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is either the id passed to updateLiveDataRegistration in executeBindings (1
        // to 5) or 0 for the search box; each handler sets one dirty bit and returns true only
        // when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBox((me.daldelia.telnovel.databinding.LayoutSearchBoxBinding) object, fieldId);
            case 1 :
                return onChangeVmWorkingOfflineLabelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmTotalFiltersActive((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmProgressBarLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmTotalCheckInsCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 5 are not fields of this binding, so no change is reported.
        return false;
    }
    private boolean onChangeSearchBox(me.daldelia.telnovel.databinding.LayoutSearchBoxBinding SearchBox, int fieldId) {
        // Bit 0x1 is tested by none of the masks in executeBindings, so it only marks the binding
        // as pending; the search box itself is refreshed by executeBindingsOn at the end of the
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkingOfflineLabelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmWorkingOfflineLabelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalFiltersActive(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalFiltersActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgressBarLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmProgressBarLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCheckInsCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalCheckInsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmWorkingOfflineLabelVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTotalFiltersActive = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmProgressBarLiveData = null;
        int vmVariableTotalFiltersActive = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTotalCheckInsCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
        int vmVmProgressBarLiveData = 0;
        me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmTotalCheckInsCountGetValue = 0;
        java.lang.String vmTxtTotalCheckinCounterResource = null;
        java.lang.String vmTxtChannelItemPasscounterResource = null;
        me.daldelia.telnovel.data.model.entities.Event event = mEvent;
        java.lang.String eventGetName = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmWorkingOfflineLabelVisibilityGetValue = 0;
        boolean vmVariableTotalFiltersActiveInt0 = false;
        int vmVariableTotalFiltersActiveInt0ViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibilityGetValue = 0;

        // 0x17e covers bits 0x2 to 0x40 plus 0x100, every flag that needs a read from vm; an
        // event-only or search-box-only change skips this whole section.
        if ((dirtyFlags & 0x17eL) != 0) {


            // Example: only vm.workingOfflineLabelVisibility changed, so dirtyFlags is 0x2; 0x2 &
            // 0x142 is non-zero, this block re-reads the value, and below only tvOfflineMessage is
            // updated.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.workingOfflineLabelVisibility
                        vmWorkingOfflineLabelVisibility = vm.getWorkingOfflineLabelVisibility();
                    }
                    // Hands the current LiveData, or null when vm is null, to the base class under
                    // local field id 1, the id onFieldChange maps back to bit 0x2.
                    updateLiveDataRegistration(1, vmWorkingOfflineLabelVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.workingOfflineLabelVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmWorkingOfflineLabelVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmWorkingOfflineLabelVisibility != null ? vmWorkingOfflineLabelVisibility.getValue() : null);
            }
            // One read of totalFiltersActive feeds two views: a value of 3 formats the counter
            // string with 3 and makes notificationView VISIBLE, while a null value unboxes to 0
            // and hides it with GONE.
            if ((dirtyFlags & 0x144L) != 0) {


                    if (vm != null) {
                        // read vm.totalFiltersActive
                        vmTotalFiltersActive = vm.getTotalFiltersActive();
                    }
                    updateLiveDataRegistration(2, vmTotalFiltersActive);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.totalFiltersActive.getValue())
                    vmVariableTotalFiltersActive = androidx.databinding.ViewDataBinding.safeUnbox(vmTotalFiltersActive != null ? vmTotalFiltersActive.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.totalFiltersActive.getValue()) == 0
                    vmVariableTotalFiltersActiveInt0 = (vmVariableTotalFiltersActive) == (0);
                // Records in the local copy of the flags which side of the == 0 test was taken:
                // 0x400 for zero, 0x200 otherwise.
                if((dirtyFlags & 0x144L) != 0) {
                    if(vmVariableTotalFiltersActiveInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read @string/txt_channel_item_passcounter:androidx.databinding.ViewDataBinding.safeUnbox(vm.totalFiltersActive.getValue())
                    vmTxtChannelItemPasscounterResource = btnCounter.getResources().getString(R.string.txt_channel_item_passcounter, vmVariableTotalFiltersActive);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.totalFiltersActive.getValue()) == 0 ? View.GONE : View.VISIBLE
                    vmVariableTotalFiltersActiveInt0ViewGONE = ((vmVariableTotalFiltersActiveInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The same unboxed int drives both the bar's progress and the helper called with it
            // further down.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.progressBarLiveData
                        vmProgressBarLiveData = vm.getProgressBarLiveData();
                    }
                    updateLiveDataRegistration(3, vmProgressBarLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progressBarLiveData.getValue())
                    vmVmProgressBarLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressBarLiveData != null ? vmProgressBarLiveData.getValue() : null);
            }
            // A null LiveData or null value unboxes to 0, so the check-in counter is still
            // formatted, showing 0.
            if ((dirtyFlags & 0x150L) != 0) {


                    if (vm != null) {
                        // read vm.totalCheckInsCount
                        vmTotalCheckInsCount = vm.getTotalCheckInsCount();
                    }
                    updateLiveDataRegistration(4, vmTotalCheckInsCount);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.totalCheckInsCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmTotalCheckInsCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTotalCheckInsCount != null ? vmTotalCheckInsCount.getValue() : null);

                    // read @string/txt_global_checkin_counter:androidx.databinding.ViewDataBinding.safeUnbox(vm.totalCheckInsCount.getValue())
                    vmTxtTotalCheckinCounterResource = checkinCounter.getResources().getString(R.string.txt_global_checkin_counter, androidxDatabindingViewDataBindingSafeUnboxVmTotalCheckInsCountGetValue);
            }
            // The value goes straight to setVisibility, so it has to be one of the View visibility
            // constants; null unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x160L) != 0) {


                    if (vm != null) {
                        // read vm.loadingVisibility
                        vmLoadingVisibility = vm.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(5, vmLoadingVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibility != null ? vmLoadingVisibility.getValue() : null);
            }
        }

        // Read outside the vm section because event has its own bit 0x80; a null event gives null
        // text.
        if ((dirtyFlags & 0x180L) != 0) {



                // read event.getName()
                eventGetName = ((event) != null) ? (event.getName()) : (null);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Both views are updated together because both come from the single totalFiltersActive
            // read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCounter, vmTxtChannelItemPasscounterResource);
            this.notificationView.setVisibility(vmVariableTotalFiltersActiveInt0ViewGONE);
        }
        // Only a full invalidation sets 0x100, so the click listeners and the search box hint,
        // which depend on no variable, are set after construction and after each invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.channelsBtn.setOnClickListener(mCallback34);
            this.filterBtn.setOnClickListener(mCallback33);
            this.scanBtn.setOnClickListener(mCallback35);
            this.searchBox.setHintString(getRoot().getResources().getString(me.daldelia.telnovel.R.string.txt_bookings_search_box_hint));
            this.showupBtn.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinCounter, vmTxtTotalCheckinCounterResource);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.determinateBar.setProgress(vmVmProgressBarLiveData);
            me.daldelia.telnovel.extension.BindingsKt.setVisibilityOnDownloadComplete(this.determinateBar, vmVmProgressBarLiveData);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibilityGetValue);
        }
        // 0x140 means a new view model or a full invalidation; the search box then gets the same
        // vm before executeBindingsOn runs its pending work.
        if ((dirtyFlags & 0x140L) != 0) {

            this.searchBox.setVm(vm);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventName, eventGetName);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.tvOfflineMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmWorkingOfflineLabelVisibilityGetValue);
        }
        // Runs after searchBox.setVm above, so the included binding works on the view model just
        // passed in.
        executeBindingsOn(searchBox);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm once into a local and calls the matching view model method only when
        // that local is non-null, so a click while no view model is set does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedScanBtn();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedShowUpBtn();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedFiltersBtn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedChannelsBtn();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBox
        flag 1 (0x2L): vm.workingOfflineLabelVisibility
        flag 2 (0x4L): vm.totalFiltersActive
        flag 3 (0x8L): vm.progressBarLiveData
        flag 4 (0x10L): vm.totalCheckInsCount
        flag 5 (0x20L): vm.loadingVisibility
        flag 6 (0x40L): vm
        flag 7 (0x80L): event
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.totalFiltersActive != 0
        flag 10 (0x400L): vm.totalFiltersActive == 0
    flag mapping end*/
}
