/*
 * Connects the fragment_new_user views to a SessionViewModel and sends taps on one card to its
 * skip handler. The constructor maps seven views out of the tree, clears their lookup tags,
 * creates mCallback2 and marks a full refresh. The next executeBindings then attaches mCallback2
 * to rlFacebook. setVm only stores the model and schedules a rebind. The click handler reads mVm
 * at tap time, so a model set after the listener is attached is still reached.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.generated.callback.OnClickListener;

public class FragmentNewUserBindingImpl extends FragmentNewUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and given fixed slots 2 to 6;
        // slots 0 and 1, the root and rlFacebook, are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.ivWelcomeToDaldelia, 6);
    }
    /**
     * One listener instance serves every rebind; it calls _internalCallbackOnClick with source id
     * 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bit 0x1 means vm changed and bit 0x2 means full refresh; the initial -1 sets every bit until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentNewUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the indices 0 to 6 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to find these views during mapping, leaving each view's tag free
        // for other use.
        this.fragmentNewUser.setTag(null);
        this.rlFacebook.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending vm bit is replaced by the full-refresh
                // bit, which covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until executeBindings takes the flags and zeroes them.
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
        // Only id 11, the same id setVm passes to notifyPropertyChanged, is accepted; any other id
        // returns false, so the caller can tell the value was not applied.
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
            // Sets the vm bit under the same lock executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout registers no observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change made while binding sets a
        // fresh bit and causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener; a vm-only change (flags 0x1) skips it,
        // because the handler reads mVm on each tap.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rlFacebook.setOnClickListener(mCallback2);
        }
    }
    /**
     * Invoked through mCallback2; sourceId is not checked because this layout has a single click
     * source. A tap before setVm, or after setVm(null), does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.daldelia.telnovel.modules.session.SessionViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // invoke runs the handler the view model exposes through getOnSkipClick.
            vm.getOnSkipClick().invoke();
        }
    }
}
