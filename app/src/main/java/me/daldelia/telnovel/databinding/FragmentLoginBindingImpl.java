/*
 * Shows or hides the progress bar from vm.loadingVisibility, which is LiveData, and routes the two
 * card clicks to the view model's sign-up and forgot-password callbacks. Dirty bits are 0x1 for a
 * LiveData change, 0x2 for a new vm and 0x4 for a full refresh. executeBindings reads the value,
 * and the click listeners are attached only on a full refresh.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.generated.callback.OnClickListener;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions take slots 4–8; slots 0–3 are the root, the two cards
        // and the progress bar.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.tvNewEvent, 6);
        sViewsWithIds.put(R.id.ivWelcomeToDaldelia, 7);
        sViewsWithIds.put(R.id.tvTOS, 8);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Source id 2 is wired to rlFacebook and id 1 to rlEmail; these ids pick the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L; // cambios Pendientes

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the loadingVisibility LiveData in slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[3]
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.activityLogin.setTag(null);
        this.progressBar.setTag(null);
        this.rlEmail.setTag(null);
        this.rlFacebook.setTag(null);
        // Asignación de `root` a esta clase
        setRootTag(root);
        // Listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll(); // Invalida la vista para producir todos los enlaces

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x7 mask, so a full refresh updates visibility and also
            // reattaches the click listeners.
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
        if (11 == variableId) {
            setVm((SessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable SessionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on vm.loadingVisibility as dirty
    private boolean onChangeVmLoadingVisibility(MutableLiveData<Integer> VmLoadingVisibility, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and cause no rebind.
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
        // Flags are copied and cleared under the lock, so changes during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingVisibilityInt0 = 0;
        Integer vmLoadingVisibilityInt = null;
        MutableLiveData<Integer> vmLoadingVisibility = null;
        SessionViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (vm != null) {
                        // read vm.loadingVisibility
                        vmLoadingVisibility = vm.getLoadingVisibility();
                    }
            // Moves observer slot 0 to the current LiveData, or drops it when null; LiveData
            // changes only reach this binding while a lifecycle owner is set on it.
            updateLiveDataRegistration(0, vmLoadingVisibility);

            if (vmLoadingVisibility != null) {
                // read vm.loadingVisibility.getValue()
                vmLoadingVisibilityInt = vmLoadingVisibility.getValue();
            }

            // safeUnbox maps a null Integer to 0, so with no vm, no LiveData or no value yet, the
            // visibility passed is 0, which equals View.VISIBLE.
            vmLoadingVisibilityInt0 = ViewDataBinding.safeUnbox(vmLoadingVisibilityInt);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(vmLoadingVisibilityInt0);
        }
        // Bit 0x4 comes only from invalidateAll, so listeners are not reattached when the vm or
        // LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlEmail.setOnClickListener(mCallback1);
            this.rlFacebook.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the rlEmail card and 2 is the rlFacebook card; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // vm
                SessionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // getOnSignUpClick returns a function that is invoked here; with a null vm the
                    // click is ignored.
                    vm.getOnSignUpClick().invoke();
                }
                break;
            }
            case 2: {
                // vm
                SessionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // The rlFacebook card leads to the view model's forgot-password callback.
                    vm.getOnForgotPasswordClick().invoke();
                }
                break;
            }
        }
    }
}
