/*
 * Keeps the WelleVo check-in views in step with the view model through dirty flags. setVm and the
 * two observed LiveData fields each set a bit; requestRebind then schedules executeBindings, which
 * takes and clears the bits under the lock and updates only the views whose mask they hit. Clicks
 * go through four numbered listeners back into _internalCallbackOnClick, which calls the view
 * model method for that number. The first pass runs from invalidateAll in the constructor.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the WelleVo (walk-in) check-in layout to a WelleVoCheckInViewModel, written by hand in the
 * shape of the generated ActivityChannelsCheckinBindingImpl: the total counter, the minus and plus
 * stepper, cancel and confirm, and the progress bar. It is the click target for the four shared
 * listeners, which are routed by source id.
 */
public class ActivityWellevoCheckinBindingImpl extends ActivityWellevoCheckinBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to their slots, 7 to 13, in the
     * array mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daldelia.telnovel.R.id.appbar, 7);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.toolbar, 8);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.nestedScrollView, 9);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.activityBookings, 10);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.ll_showUpSelectorLayout, 11);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.ll_stapper, 12);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.ll_acceptCancelButtons, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView1 (slot 1, the minus stepper) and mboundView3 (slot 3, the plus stepper) are not
     * public fields of the base type, so they are held here.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback4 each wrap this binding with source ids 1 to 4, which pick the case
     * in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the view tree and fills a 14-entry array, by binding tag for slots 0 to 6
     * and by sViewsWithIds for the rest.
     */
    public ActivityWellevoCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots with no included layouts. Slots 0 to 6 have bindings. Slots 7 to 13 are
        // views with an id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWellevoCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is totalCheckInsCount and 1 is loadingVisibility.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that marked these views for binding, once they have been found.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.checkinCounter.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.wellevoCheckIn.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that root returns
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        mCallback2 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 2);
        mCallback3 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 3);
        mCallback4 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 4);
        // Schedules the first binding pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in every mask, so a full invalidation rebinds everything,
                // including the listeners.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it within this call.
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, so this is true before the first pass too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is BR.vm, the only variable of this layout. Any other id returns false.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe, so both the counter and the loading branch re-read the new
     * Vm's LiveData, and notifyPropertyChanged(11) tells callbacks that BR.vm changed.
     */
    @Override
    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the base
     * that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalCheckInsCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData change arrives with, sets bit 0x1; any other id is ignored.
     */
    private boolean onChangeVmTotalCheckInsCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalCheckInsCount, int fieldId) {
        if (fieldId == me.daldelia.telnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the count handler, but for bit 0x2 and the loading LiveData.
     */
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        if (fieldId == me.daldelia.telnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change during this pass sets fresh
        // bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MVmTotalCheckInsCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MVmLoadingVisibility = null;
        int totalCheckInsCount = 0;
        int checkedInCount = 0;
        int loadingVisibility = 0;
        java.lang.String checkinCounterText = null;
        me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInViewModel Vm = mVm;

        // 0xd: the count LiveData, Vm or a full invalidation. getCheckedInCount is read directly
        // and not observed.
        if ((dirtyFlags & 0xdL) != 0) {
                // With Vm null, the count LiveData stays null, so slot 0 stops being observed and
                // the count and checked-in values stay 0.
                if (Vm != null) {
                    // read Vm.getTotalCheckInsCount()
                    MVmTotalCheckInsCount = Vm.getTotalCheckInsCount();
                    // read Vm.getCheckedInCount()
                    checkedInCount = Vm.getCheckedInCount();
                }
            // Moves the slot 0 observer to this LiveData, dropping the one held before.
            updateLiveDataRegistration(0, MVmTotalCheckInsCount);
                // read safeUnbox(Vm.getTotalCheckInsCount().getValue()), null becomes 0
                totalCheckInsCount = androidx.databinding.ViewDataBinding.safeUnbox(MVmTotalCheckInsCount != null ? MVmTotalCheckInsCount.getValue() : null);
                // read checkinCounter.getResources().getString(R.string.txt_channel_item_passcounter, total)
                checkinCounterText = checkinCounter.getResources().getString(me.daldelia.telnovel.R.string.txt_channel_item_passcounter, totalCheckInsCount);
        }
        // 0xe: the loading LiveData (0x2), Vm (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
                if (Vm != null) {
                    // read Vm.getLoadingVisibility()
                    MVmLoadingVisibility = Vm.getLoadingVisibility();
                }
            // Moves the slot 1 observer the same way; a null Vm leaves slot 1 unobserved.
            updateLiveDataRegistration(1, MVmLoadingVisibility);
                loadingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(MVmLoadingVisibility != null ? MVmLoadingVisibility.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are set only on a full invalidation. They read mVm at click time.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.btnCancel.setOnClickListener(mCallback3);
            this.btnConfirm.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a total of 5 shows txt_channel_item_passcounter formatted with 5, gives 5
            // to the minus stepper's enabled rule, and gives 5 with the checked-in count and a
            // null booking to the plus stepper's rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinCounter, checkinCounterText);
            me.daldelia.telnovel.extension.BindingsKt.setMinusStepperButtonEnabled(this.mboundView1, totalCheckInsCount);
            me.daldelia.telnovel.extension.BindingsKt.setPlusStepperButtonEnabled(this.mboundView3, (me.daldelia.telnovel.data.model.entities.Booking) null, totalCheckInsCount, checkedInCount);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Null visibility unboxes to 0, which is View.VISIBLE.
            this.progressBar.setVisibility(loadingVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time, so a Vm set after the listeners were attached still receives
        // the clicks.
        me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInViewModel Vm = mVm;
        // With no Vm set, every click is ignored.
        if (Vm == null) {
            return;
        }
        // Source ids with no case fall through and do nothing.
        switch(sourceId) {
            case 1: {
                Vm.didUserClickedOnMinusBtn();
                break;
            }
            case 2: {
                Vm.didUserClickedOnPlusBtn();
                break;
            }
            case 3: {
                // Cancel and confirm also get the clicked view; the stepper handlers take no
                // argument.
                Vm.didUserClickedCancelBtn(callbackArg_0);
                break;
            }
            case 4: {
                Vm.didUserClickedConfirmBtn(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.totalCheckInsCount
        flag 1 (0x2L): Vm.loadingVisibility
        flag 2 (0x4L): Vm
        flag 3 (0x8L): null
    flag mapping end*/
}
