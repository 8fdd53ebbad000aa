/*
 * Fills the search field's hint from hintString and wires the close button so that a click calls
 * didUserClickedCrossBtn on the current view model. Setters store their value, raise a dirty bit
 * and request a rebind, and executeBindings applies only the parts that changed. Clicks pass
 * through the shared OnClickListener with source id 2 and are dispatched by a switch on that id.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

/**
 * Binds the hint and the click handlers of the search box; the close button reports to the view
 * model, and a tap on the query field leaves the query as it is.
 */
public class LayoutSearchBoxBindingImpl extends LayoutSearchBoxBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * search_icon has no binding expression and so carries no tag, so it is mapped by its id to
     * slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_icon, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public LayoutSearchBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the card view root, 1 for the edit text, 2 for the close button
        // and 3 for the search icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.btnCloseQuery.setTag(null);
        this.etSearchQuery.setTag(null);
        this.searchCardview.setTag(null);
        // The search icon's tag is not cleared because the icon was located by id rather than by
        // tag.
        setRootTag(root);
        // listeners
        mCallback24 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the next pass attach the close listener, and since it also matches the
                // 0x6 mask, the hint is applied again.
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
        // 11 is the id for vm and 8 for hintString. Any other id returns false.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.base.ISearchViewModel) variable);
        }
        else if (8 == variableId) {
            setHintString((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.daldelia.telnovel.modules.base.ISearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings because vm is read only when a click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setHintString(@Nullable java.lang.String HintString) {
        this.mHintString = HintString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.daldelia.telnovel.modules.base.ISearchViewModel vm = mVm;
        java.lang.String hintString = mHintString;

        // The close listener is attached only on a full invalidate, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCloseQuery.setOnClickListener(mCallback24);
        }
        // The hint is reapplied when it changes (0x2) or on invalidate (0x4). A null hintString
        // clears the hint.
        if ((dirtyFlags & 0x6L) != 0) {

            this.etSearchQuery.setHint(hintString);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 2 is handled, so a click from any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                me.daldelia.telnovel.modules.base.ISearchViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                // If vm is null at the moment of the click, the click is ignored.
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedCrossBtn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): hintString
        flag 2 (0x4L): null
    flag mapping end*/
}
