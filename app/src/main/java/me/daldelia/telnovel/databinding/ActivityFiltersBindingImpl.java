/*
 * Keeps the filters screen in step with a FiltersViewModel. The apply button's enabled state
 * follows a LiveData from the model, and the close, clear-all and apply buttons forward their
 * clicks to the model. A new model, or a change in that LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * updates what they affect. The first pass, marked by invalidateAll, also attaches the three click
 * listeners, which resolve the model only at click time.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daldelia.telnovel.R;

public class ActivityFiltersBindingImpl extends ActivityFiltersBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 4 to 8 are located by id; slots 0 to 3 are the root and the three buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityScan, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.rv_booking_type_container, 7);
        sViewsWithIds.put(R.id.rv_channel_type_container, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * The bits mean: 0x1 apply-enabled LiveData changed, 0x2 view model set, 0x4 full bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot: the apply-enabled LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.btnApplyFilters.setTag(null);
        this.btnClearAll.setTag(null);
        this.btnCloseFragment.setTag(null);
        // The root coordinator layout has no field in the base class, so it is kept here.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 2);
        // Each id (1 close, 2 clear all, 3 apply) selects the matching case in
        // _internalCallbackOnClick.
        mCallback22 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 3);
        mCallback20 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass also reads the model and sets the
                // button's enabled state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own flags count as pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the vm variable id; any other id returns false.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies inside mask 0x7, so a new model re-registers its LiveData and re-reads the
            // enabled value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is observed; any other slot returns false and causes no rebind.
            case 0 :
                return onChangeVmIsApplyFiltersBtnEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsApplyFiltersBtnEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsApplyFiltersBtnEnabled, int fieldId) {
        // Only fieldId 0 marks the change; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so changes that arrive mid-pass schedule
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsApplyFiltersBtnEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsApplyFiltersBtnEnabled = null;

        // 0x7 covers every bit. Any pass with dirty flags therefore reads the model: for example,
        // 0x1 re-reads the value, and 0x2 also moves the observation to the new model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read VmIsApplyFiltersBtnEnabled
                    vmIsApplyFiltersBtnEnabled = vm.isApplyFiltersBtnEnabled();
                }
                // With no model, null is registered, so slot 0 watches nothing.
                updateLiveDataRegistration(0, vmIsApplyFiltersBtnEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(VmIsApplyFiltersBtnEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsApplyFiltersBtnEnabled = androidx.databinding.ViewDataBinding.safeUnbox(vmIsApplyFiltersBtnEnabled != null ? vmIsApplyFiltersBtnEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false. With no model, or no value yet, the apply
            // button is disabled.
            this.btnApplyFilters.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsApplyFiltersBtnEnabled);
        }
        // The listeners are attached only on a full bind; they look up mVm when clicked, so a
        // model change needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnApplyFilters.setOnClickListener(mCallback22);
            this.btnClearAll.setOnClickListener(mCallback21);
            this.btnCloseFragment.setOnClickListener(mCallback20);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersViewModel vm = mVm;



        // sourceId is the id given to each listener's constructor; an unknown id matches no case
        // and does nothing.
        switch(sourceId) {
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                // A click made while no model is bound is dropped.
                if (vmJavaLangObjectNull) {



                    vm.didUserClickedClearAllBtn();
                }
                break;
            }
            case 3: {

                vmJavaLangObjectNull = (vm) != (null);
                // The same null check applies here: with no model, an apply click is ignored.
                if (vmJavaLangObjectNull) {



                    vm.didUserClickedApplyFiltersBtn();
                }
                break;
            }
            case 1: {

                vmJavaLangObjectNull = (vm) != (null);
                // The same null check applies here: with no model, a close click is ignored.
                if (vmJavaLangObjectNull) {



                    vm.didUserClickedCloseBtn();
                }
                break;
            }
        }
    }

}
