/*
 * Copies the title, description and button label of the data variable into error_message_layout.
 * setData stores the value, sets bit 0x1 and requests a rebind. When data or the all-dirty bit 0x2
 * is set, executeBindings takes and clears the bits and writes all three texts. It hides the title
 * and the button when their text is null. Nothing inside data is observed, so edits to it appear
 * only after another setData or invalidateAll.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorMessageLayoutBindingImpl extends ErrorMessageLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ErrorMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: slot 0 is the root LinearLayout, 1 the title, 2 the content
        // and 3 actionBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no field is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // errorMessageLayout is slot 0, the root itself, so setRootTag then marks that same view.
        this.actionBtn.setTag(null);
        this.content.setTag(null);
        this.errorMessageLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full write on the next pass. The constructor calls this, so the
                // first pass runs even with no data set.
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
        // variable id of data
        if (6 == variableId) {
            setData((me.daldelia.telnovel.extension.MessageLayoutData) variable);
        }
        else {
            // Ids other than 6 are left unhandled and nothing is marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable me.daldelia.telnovel.extension.MessageLayoutData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can request a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBtnLabelJavaLangObjectNullInt8 = 0;
        int dataTitleJavaLangObjectNullInt8 = 0;
        java.lang.String dataDescription = null;
        boolean dataBtnLabelJavaLangObjectNull = false;
        boolean dataTitleJavaLangObjectNull = false;
        java.lang.String dataBtnLabel = null;
        me.daldelia.telnovel.extension.MessageLayoutData data = mData;
        java.lang.String dataTitle = null;

        // 0x3 covers the data bit and the all-dirty bit; the getters run only when one of them is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null data leaves all three strings null. That hides both title and button
                // below and passes null to every setText.
                if (data != null) {
                    // read data.btnLabel
                    dataBtnLabel = data.getBtnLabel();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.title
                    dataTitle = data.getTitle();
                }


                // read (data.btnLabel) != (null)
                dataBtnLabelJavaLangObjectNull = (dataBtnLabel) != (null);
                // read (data.title) != (null)
                dataTitleJavaLangObjectNull = (dataTitle) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBtnLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (data.btnLabel) != (null) ? View.VISIBLE : View.GONE
                dataBtnLabelJavaLangObjectNullInt8 = ((dataBtnLabelJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read (data.title) != (null) ? View.VISIBLE : View.GONE
                dataTitleJavaLangObjectNullInt8 = ((dataTitleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: title "Error", description "Try again" and btnLabel null give a visible title,
        // the description text and a GONE actionBtn that takes no layout space. content is never
        // hidden, even with a null description.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBtn, dataBtnLabel);
            // Only null hides a view; an empty label still leaves the button VISIBLE, and the same
            // holds for the title below.
            this.actionBtn.setVisibility(dataBtnLabelJavaLangObjectNullInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            this.title.setVisibility(dataTitleJavaLangObjectNullInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): (data.title) != (null) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): (data.title) != (null) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (data.btnLabel) != (null) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (data.btnLabel) != (null) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
