/*
 * Binds a SessionViewModel to the email form: the model's email text, error message id and loading
 * visibility flow into the views, and text the user types flows back into the model's email field.
 * Every change sets a bit in mDirtyFlags (0x1 loading visibility, 0x2 error id, 0x4 email, 0x8
 * model replaced, 0x10 full refresh). requestRebind then schedules executeBindings, which takes
 * and clears the bits and updates only the views whose mask matches. Clicking fabNext calls the
 * model's checkIfIsBusinessUserAndContinue, and every read or write of mDirtyFlags is synchronized
 * on this.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

public class FragmentEmailBindingImpl extends FragmentEmailBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Only linearLayout and textView are found through this id-to-slot table, at slots 7 and
        // 8; the other views fill slots 0 through 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tieEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits tieEmail and copies its current text into vm.email, doing
        // nothing if the model or its email field is null. That set marks bit 0x4 and leads to a
        // setText call, which TextViewBindingAdapter skips when the text is unchanged, so no loop
        // forms.
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tieEmail);
            // localize variables for thread safety
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm.email
            androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmail = vm.getEmail();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {




                    vmEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guard variables
    private long mDirtyFlags = -1L;


    /**
     * Click listener for fabNext, built with source id 1 and routed back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback39;

    public FragmentEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers nine views into an array indexed 0 to 8, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observed slots: 0 for loading visibility, 1 for the error id and 2 for
        // email, the same numbering onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the tags of the views in slots 0 through 6; linearLayout and textView, located by
        // id, are left alone.
        this.fabNext.setTag(null);
        this.fragmentEmail.setTag(null);
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tieEmail.setTag(null);
        this.tilEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass so the views reflect the model as soon as it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10; every mask in executeBindings contains 0x10, so all sections
                // run, including the listener section that nothing else triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one not yet consumed by executeBindings, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id this layout uses for vm; any other id returns false and changes
        // nothing.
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
            // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so the next pass rereads all three
            // properties from the new model and moves its observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true tells the superclass a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmInputFormErrorId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the flag; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputFormErrorId(androidx.databinding.ObservableField<java.lang.Integer> VmInputFormErrorId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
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
        // Copying and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
        me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmInputFormErrorId = null;
        int vmLoadingVisibilityGetValueInt0 = 0;
        java.lang.Integer vmLoadingVisibilityGetValueInt = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        java.lang.String vmEmailGet = null;
        java.lang.Integer vmInputFormErrorIdGet = null;

        // 0x1f covers every bit, so nothing is read from the model when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: a loading change sets only 0x1; 0x1 & 0x19 is nonzero, but 0x1 & 0x1a
                // and 0x1 & 0x1c are zero, so only this read and the visibility update run.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            // read vm.loadingVisibility
                            vmLoadingVisibility = vm.getLoadingVisibility();
                        }
                        // Registering a null LiveData when there is no model drops the observer on
                        // any previous one, so a replaced model stops driving this binding.
                        updateLiveDataRegistration(0, vmLoadingVisibility);


                        if (vmLoadingVisibility != null) {
                            // read vm.loadingVisibility.getValue()
                            vmLoadingVisibilityGetValueInt = vmLoadingVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingVisibility.getValue())
                        vmLoadingVisibilityGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibilityGetValueInt);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.inputFormErrorId
                            vmInputFormErrorId = vm.getErrorMessage();
                        }
                        // The error id comes from getErrorMessage and is observed in slot 1.
                        updateRegistration(1, vmInputFormErrorId);


                        if (vmInputFormErrorId != null) {
                            // read vm.inputFormErrorId.get()
                            vmInputFormErrorIdGet = vmInputFormErrorId.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.email
                            vmEmail = vm.getEmail();
                        }
                        updateRegistration(2, vmEmail);


                        if (vmEmail != null) {
                            // read vm.email.get()
                            vmEmailGet = vmEmail.get();
                        }
                }
        }
        // Passes the email field itself, which may be null, to the two helpers, and its extracted
        // text to tieEmail.
        if ((dirtyFlags & 0x1cL) != 0) {

            me.daldelia.telnovel.extension.BindingsKt.enableNextIfEmailValid(this.fabNext, vmEmail);
            me.daldelia.telnovel.extension.BindingsKt.enableViewIfEmailValid(this.ivCheck, vmEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tieEmail, vmEmailGet);
        }
        // The click listener and text watcher are attached only when 0x10 is set, which only
        // invalidateAll or the initial flag value of -1 supplies.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fabNext.setOnClickListener(mCallback39);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tieEmail, null, null, null, tieEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(vmLoadingVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the observable field, which is null when no model is bound.
            me.daldelia.telnovel.extension.BindingsKt.displayTextInputLayoutError(this.tilEmail, vmInputFormErrorId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Clicks while no model is bound are ignored; sourceId is not checked because mCallback39
        // is the only click callback created here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.checkIfIsBusinessUserAndContinue();
        }
    }
}
