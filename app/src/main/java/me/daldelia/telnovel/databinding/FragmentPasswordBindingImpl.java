/*
 * Two-way binds the password screen to a SessionViewModel. Three observables read from vm (loading
 * visibility, error id and password) are registered in local slots 0, 1 and 2. When one of them
 * changes, onFieldChange sets its dirty bit and a later executeBindings updates only the views
 * that depend on that bit. Typed text flows back through tiePasswordandroidTextAttrChanged into
 * vm's password field. The two click sources go to _internalCallbackOnClick, which calls the help
 * or next action on vm.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.generated.callback.OnClickListener;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no binding expression are found by id, at slots 6 to 8; slots 0 to 5 are
        // located by tags that the constructor clears.
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.ivCheck, 8);
    }
    /**
     * Source id 1, attached to btnForgotPassword.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Source id 2, attached to fabPasswordNext.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Runs when the text watcher installed in executeBindings reports an edit; it copies the
     * field's current text into vm.password. Setting that field fires onChangeVmPassword, which
     * marks bit 0x4 and leads to setText on tiePassword. TextViewBindingAdapter.setText returns
     * early when the text is unchanged, which keeps the round trip from looping.
     */
    private androidx.databinding.InverseBindingListener tiePasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiePassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm.password
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            // vm
            me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;



            // If vm or its password field is null, the typed text is dropped and nothing is
            // stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPassword = vm.getPassword();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 loading visibility, 0x2 error id, 0x4 password, 0x8 vm, 0x10 full refresh. The
     * initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentPasswordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match the indices 0 to 8 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots back the registrations made in executeBindings: 0 loading
        // visibility, 1 error id, 2 password.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.btnForgotPassword.setTag(null);
        this.fabPasswordNext.setTag(null);
        this.fragmentPassword.setTag(null);
        this.progressBar.setTag(null);
        this.tiePassword.setTag(null);
        this.tilPassword.setTag(null);
        setRootTag(root);
        // Both listeners exist before invalidateAll, so the first binding pass has them to attach.
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-refresh bit, which every update mask in executeBindings
                // includes, so all views are rebound.
                mDirtyFlags = 0x10L;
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
        // Accepts only id 11, the id setVm reports through notifyPropertyChanged; other ids return
        // false.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.session.SessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.daldelia.telnovel.modules.session.SessionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of every read mask, so a new vm causes all three observables to be
            // read again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the updateRegistration or updateLiveDataRegistration index used
        // for that observable in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmInputFormErrorId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        // Only a whole-value change (field id 0) sets the bit and asks for a rebind; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputFormErrorId(androidx.databinding.ObservableField<java.lang.Integer> VmInputFormErrorId, int fieldId) {
        // Same rule as the loading slot, setting bit 0x2 for the error id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        // Same rule, setting bit 0x4, which both the text update and the next-button helper depend
        // on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.lang.String vmPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmInputFormErrorId = null;
        // safeUnbox turns a null Integer into 0; 0 is View.VISIBLE, so a missing vm or an unset
        // loading value leaves the progress bar shown.
        int vmLoadingVisibilityGetValueAndroidDatabindingViewDataBindingSafeUnboxVmLoadingVisibilityGetValue = 0;
        java.lang.Integer vmLoadingVisibilityGetValue = null;
        me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;
        java.lang.Integer vmInputFormErrorIdGet = null;

        // Mask 0x19 is full refresh, vm, or loading. For example, flags 0x4 from a password edit
        // give 0x4 & 0x19 = 0, so this block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (vm != null) {
                    // read vm.loadingVisibility
                    vmLoadingVisibility = vm.getLoadingVisibility();
                }
                // Replaces any earlier LiveData in slot 0, or clears the slot when null; LiveData
                // updates reach the binding only when a lifecycle owner is set on it.
                updateLiveDataRegistration(0, vmLoadingVisibility);


                if (vmLoadingVisibility != null) {
                    // read vm.loadingVisibility.getValue()
                    vmLoadingVisibilityGetValue = vmLoadingVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingVisibility.getValue())
                vmLoadingVisibilityGetValueAndroidDatabindingViewDataBindingSafeUnboxVmLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibilityGetValue);
        }
        // Mask 0x1a is full refresh, vm, or error id.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.inputFormErrorId
                    vmInputFormErrorId = vm.getErrorMessage();
                }
                // Observes the field returned by vm.getErrorMessage in slot 1, dropping the
                // previous one.
                updateRegistration(1, vmInputFormErrorId);


                if (vmInputFormErrorId != null) {
                    // read vm.inputFormErrorId.get()
                    vmInputFormErrorIdGet = vmInputFormErrorId.get();
                }
        }
        // Mask 0x1c is full refresh, vm, or password; with flags 0x4, 0x4 & 0x1c = 0x4, so only
        // this block and its paired view update run.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                updateRegistration(2, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
        }
        // Listeners and the text watcher are attached only on a full refresh, because the handlers
        // read mVm when they run.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnForgotPassword.setOnClickListener(mCallback25);
            this.fabPasswordNext.setOnClickListener(mCallback26);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiePasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the ObservableField itself rather than its current string.
            me.daldelia.telnovel.extension.BindingsKt.enableNextIfPasswordValid(this.fabPasswordNext, vmPassword);
            // Runs after the watcher is installed, so the initial text also passes through the
            // inverse listener; the early return in setText ends that cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiePassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applies the unboxed value as a View visibility constant.
            this.progressBar.setVisibility(vmLoadingVisibilityGetValueAndroidDatabindingViewDataBindingSafeUnboxVmLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the ObservableField, possibly null, rather than its current value.
            me.daldelia.telnovel.extension.BindingsKt.displayTextInputLayoutError(this.tilPassword, vmInputFormErrorId);
        }
    }
    /**
     * sourceId 1 comes from mCallback25 and 2 from mCallback26; any other id does nothing, as does
     * a tap while mVm is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.getOnHelpClick().invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Lets the view model handle moving on from the password step; it reads its
                    // own password state rather than any value passed from this view.
                    vm.didUserSelectNextFromPasswordFragment();
                }
                break;
            }
        }
    }
}
