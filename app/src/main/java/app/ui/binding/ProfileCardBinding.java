/*
 * Binds a profile card layout that has no variables. The public constructor maps nine view slots
 * using viewIds, the private one casts slots 2 to 8 into the views kept by ItemHeaderBinding, and
 * it then clears the root's tag, sets the root tag and invalidates. executeBindings only clears
 * the dirty flag, because no data reaches the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

public final class ProfileCardBinding extends ItemHeaderBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    /** The databinding mapper's constructor for a root tagged layout/activity_register_offline_payment_0. */
    public ProfileCardBinding(DataBindingComponent component, View view) {
        // 9 is the slot count; slot 0 is the root and viewIds assigns the other slots by view ID.
        this(component, view, mapBindings(component, view, 9, null, viewIds));
    }

    private ProfileCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (TextView) bindings[4], (ShapeableImageView) bindings[3], (Button) bindings[7],
                (Button) bindings[8], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the single bit 1, which executeBindings clears without touching any view.
        invalidateAll();
    }

    public ProfileCardBinding(DataBindingComponent component, View view,
                              TextView titleView, ShapeableImageView imageView, Button primaryButton,
                              Button secondaryButton, TextView detailView,
                              TextView countView, TextView statusView) {
        super(component, view, titleView, imageView, primaryButton, secondaryButton, detailView, countView, statusView);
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
    protected final boolean onFieldChange(int localField, Object obj, int operation) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable ID without storing anything, since the layout binds no variables.
        return true;
    }

    static {
        // Each entry maps a view ID to its slot in the mapBindings array.
        viewIds.put(2131296442, 1);
        viewIds.put(2131296618, 2);
        viewIds.put(2131296397, 3);
        viewIds.put(2131296396, 4);
        viewIds.put(2131296793, 5);
        viewIds.put(2131296543, 6);
        viewIds.put(2131296431, 7);
        viewIds.put(2131296486, 8);
    }
}
