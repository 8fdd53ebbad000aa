/*
 * Shows or hides the progress bar from the view model's progress visibility flow. setViewModel()
 * sets bit 2, a change of the observed flow sets bit 1, and h() sets bit 4. c() treats any of them
 * (mask 7) the same way, reading the flow's current value and applying the derived visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.flow.EventValue;
import me.daldelia.telnovel.modules.base.BaseViewModel;
import viewmodel.ViewDataBindingBase;

public final class ProgressListBinding extends ListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296840, 2);
    }

    /**
     * The constructor sets no bits and does not call h(), so c() changes nothing until
     * setViewModel(), a flow change or h() sets a bit.
     */
    public ProgressListBinding(S.e_2 obj, View view, ProgressBar progressBar, RecyclerView recyclerView) {
        super(obj, view, progressBar, recyclerView);
    }

    @Override
    public final void c() {
        long dirtyFlags;
        int i = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel baseViewModel = this.viewModel;
        if ((7L & dirtyFlags) != 0L) {
            kotlinx.coroutines.flow.j_2 progressFlow = baseViewModel != null ? baseViewModel.progressVisibility : null;
            // Id 0 here is the id that k() routes to onChangeViewModelBaseProgress(); with no view
            // model, null is passed and i comes from n(null).
            S.p_2.a(this, 0, progressFlow);
            i = S.o_2.n(progressFlow != null ? (Integer) progressFlow.i() : null);
        }
        // The bar is only touched when a bit is set, so a pass with no pending change leaves its
        // visibility as it was.
        if ((dirtyFlags & 7L) != 0L)
            this.progressBar.setVisibility(i);
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelBaseProgress((EventValue) obj, i2);
    }

    @Override
    public final boolean q(int i, Object obj) {
        boolean z10;
        // Variable id 17 binds the view model, the same id that EventListFragmentBinding uses for
        // its event.
        if (17 == i) {
            setViewModel((ViewDataBindingBase) obj);
            z10 = true;
        } else {
            z10 = false;
        }
        return z10;
    }

    @Override
    public final void setViewModel(ViewDataBindingBase viewDataBindingBase) {
        this.viewModel = viewDataBindingBase;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        b(17);
        m();
    }

    private boolean onChangeViewModelBaseProgress(EventValue eventValue, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
