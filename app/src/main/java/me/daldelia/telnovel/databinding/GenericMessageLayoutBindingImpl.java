/*
 * Fills a message layout of title, content and action button from a MessageLayoutData value. The
 * constructor finds all four views through their tags and marks a full refresh. setData stores the
 * value and schedules a rebind. executeBindings reads the title, description and button label once
 * and sets all three texts. It also shows the title and button only when their strings are
 * non-null. Nothing is observed, so later changes inside the same data object appear only after
 * setData or invalidateAll.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GenericMessageLayoutBindingImpl extends GenericMessageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view is reached through its layout tag; the four slots are the
        // root, title, content and button.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means data changed and 0x2 means full refresh; the initial -1 is replaced by 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    public GenericMessageLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots match the indices 0 to 3 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GenericMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the views, leaving each tag free for other use.
        this.actionBtn.setTag(null);
        this.content.setTag(null);
        this.genericMessageLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit; since the update mask 0x3 includes it, every view
                // is rebound.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 6, the id setData reports through notifyPropertyChanged; other ids
        // return false.
        if (6 == variableId) {
            setData((me.daldelia.telnovel.extension.MessageLayoutData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable me.daldelia.telnovel.extension.MessageLayoutData Data) {
        this.mData = Data;
        synchronized(this) {
            // Marked under the lock that executeBindings uses to take and zero the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBtnLabel = null;
        java.lang.String dataDescription = null;
        java.lang.String dataTitle = null;
        me.daldelia.telnovel.extension.MessageLayoutData data = mData;
        int dataBtnLabelViewGONEViewVISIBLE = 0;
        int dataTitleViewGONEViewVISIBLE = 0;
        boolean dataBtnLabelJavaLangObjectNull = false;
        boolean dataTitleJavaLangObjectNull = false;

        // Mask 0x3 is either data changed or full refresh; both lead to the same work, so every
        // bound view is updated each time.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all three strings stay null, so the title and button are hidden
                // and content is cleared.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getBtnLabel()
                    dataBtnLabel = data.getBtnLabel();
                    // read data.getDescription()
                    dataDescription = data.getDescription();
                }


                // read (data.getTitle()) != (null)
                dataTitleJavaLangObjectNull = (dataTitle) != (null);
                // read (data.getBtnLabel()) != (null)
                dataBtnLabelJavaLangObjectNull = (dataBtnLabel) != (null);


            // Sets branch bits on the local copy only, recording which visibility each null check
            // picked; mDirtyFlags is not affected.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBtnLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (data.getTitle()) != (null) ? View.VISIBLE : View.GONE
                dataTitleViewGONEViewVISIBLE = ((dataTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (data.getBtnLabel()) != (null) ? View.VISIBLE : View.GONE
                dataBtnLabelViewGONEViewVISIBLE = ((dataBtnLabelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are set together, so a hidden button also has its old label
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBtn, dataBtnLabel);
            this.actionBtn.setVisibility(dataBtnLabelViewGONEViewVISIBLE);
            // Content has no visibility rule; a null description leaves it visible and empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            this.title.setVisibility(dataTitleViewGONEViewVISIBLE);
        }
    }
}
