/*
 * Keeps a reference to a row's title view without binding any data to it. The constructors map
 * three slots, take slot 1 as the title and call invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings then clears the flags, so hasPendingBindings is true only between an
 * invalidateAll and the next pass.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables: executeBindings() only clears the flags and never touches a view.
 */
public final class TitleOnlyBinding extends TitleBindingBase {
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags;

    static {
        // Maps two view ids to slots 1 and 2 of the mapped array; slot 1 becomes the title view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(2131296766, 1);
        sparseIntArray.put(2131296877, 2);
    }

    /**
     * The databinding mapper's constructor for a root tagged layout/item_add_guest_offer_0 (what the
     * mapper built in place before): slot 1 is the title.
     */
    public TitleOnlyBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, SPARSE_IDS));
    }

    private TitleOnlyBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        this(dataBindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the view but sets no flags, so a binding built only through this constructor has
     * nothing pending until invalidateAll is called.
     */
    public TitleOnlyBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
