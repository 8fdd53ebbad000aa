package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables: c() only clears the flags and never touches a view.
 */
public final class TitleOnlyBinding extends TitleBindingBase {
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        // Only slots 1 and 2 come from this map.
        sparseIntArray.put(2131296766, 1);
        sparseIntArray.put(2131296877, 2);
    }

    public TitleOnlyBinding(S.e_2 dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Bit 1 makes g() report pending work until the next c() clears it.
            this.mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object value) {
        return true;
    }
}
