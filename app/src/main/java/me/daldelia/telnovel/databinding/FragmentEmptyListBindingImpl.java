/*
 * Keeps the progress bar's visibility in step with the PickerViewModel's loadingVisibility
 * LiveData. mDirtyFlags records why a rebind is needed: 0x1 when the LiveData value changed, 0x2
 * when the model was replaced and 0x4 for a full refresh. executeBindings takes and clears these
 * bits, and its 0x7 mask covers all three, so any of them leads to rereading the value and calling
 * setVisibility. The LiveData is observed in slot 0 and registered again on each pass, so
 * replacing the model moves the observer.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

public class FragmentEmptyListBindingImpl extends FragmentEmptyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Only rv_container is found through this table, at slot 2; the frame root and progress
        // bar take slots 0 and 1.
        sViewsWithIds.put(R.id.rv_container, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Guard variables
    private long mDirtyFlags = -1L;


    public FragmentEmptyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array that the private constructor casts into the
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEmptyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed slot, used for loadingVisibility.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared on the root and the progress bar only; rv_container, found by id, is
        // untouched.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set on its own but falls inside the 0x7 mask, so a full refresh reruns
                // the single visibility binding.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false without touching the
        // binding.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread loadingVisibility from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        // Only a change to the whole value (fieldId 0) marks the flag and asks for a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared while the lock is still held, so a change during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
        me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel vm = mVm;
        int vmLoadingVisibilityGetValueInt0 = 0;
        java.lang.Integer vmLoadingVisibilityGetValueInt = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x7L) != 0) {

                        if (vm != null) {
                            // read vm.loadingVisibility
                            vmLoadingVisibility = vm.getLoadingVisibility();
                        }
                        // Registering null when vm is null removes the observer from any earlier
                        // LiveData.
                        updateLiveDataRegistration(0, vmLoadingVisibility);


                        if (vmLoadingVisibility != null) {
                            // read vm.loadingVisibility.getValue()
                            vmLoadingVisibilityGetValueInt = vmLoadingVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingVisibility.getValue())
                        vmLoadingVisibilityGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibilityGetValueInt);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null value unboxes to 0, so in that case the bar is shown as
            // View.VISIBLE.
            this.progressBar.setVisibility(vmLoadingVisibilityGetValueInt0);
        }
    }
}
