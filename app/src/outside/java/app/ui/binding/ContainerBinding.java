/*
 * Concrete binding for a layout with one FrameLayout and no variables. invalidateAll sets bit 1
 * and requests a rebind, and executeBindings only clears that bit, so no view is updated from
 * data. setVariable accepts every ID, and onFieldChange reports no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.DataBindingComponent;

public final class ContainerBinding extends FrameBinding {

    public static final SparseIntArray sIncludes = new SparseIntArray();

    public long dirtyFlags;

    public ContainerBinding(DataBindingComponent component, View view, FrameLayout frame) {
        super(component, view, frame);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int operation, int index, Object value) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        // Maps one view ID to slot 1 of a binding array; the constructor here takes the frame
        // directly instead.
        sIncludes.put(2131296600, 1);
    }
}
