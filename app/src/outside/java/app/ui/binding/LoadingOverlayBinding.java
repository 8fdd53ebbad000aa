/*
 * Shows or hides a progress bar according to the presenter's visibility flow. setVariable stores
 * the presenter and sets bit 2, invalidateAll sets bit 4, and a change in the observed flow sets
 * bit 1. When any of them is set, executeBindings registers the presenter's flow as observed field
 * 0 and applies its current value as the bar's visibility. Observing the flow lets later values
 * reach onFieldChange without another setVariable call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import app.databinding.BindingAdapters;
import app.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;
import app.flow.EventValue;

import me.daldelia.telnovel.modules.base.BaseViewModel;
import me.daldelia.telnovel.modules.boarding.BoardingPresenter;

public final class LoadingOverlayBinding extends ProgressBinding {

    public static final SparseIntArray sIncludes = new SparseIntArray();

    public long mDirtyFlags;

    public LoadingOverlayBinding(DataBindingComponent component, View view, ProgressBar progressBar) {
        super(component, view, progressBar);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = presenter;
        int visibility = 0;
        long mask = dirty & 7L;
        if (mask != 0L) {
            Integer state = null;
            kotlinx.coroutines.flow.j_2 stateFlow = null;
            if (viewModel != null) {
                stateFlow = viewModel.visibility;
            }
            // Called on every pass, so field 0 follows whichever presenter is current; with no
            // presenter the flow passed is null.
            BindingAdapters.registerFlow(this, 0, stateFlow);
            // The Integer from the flow is unboxed and used as the bar's visibility; with no
            // presenter the null default is unboxed instead.
            visibility = ViewDataBinding.safeUnbox(stateFlow != null ? (Integer) stateFlow.i() : state);
        }
        if (mask != 0L) {
            progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-pass bit; mask 7 in executeBindings covers it together with bits 1 and
            // 2.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int flag, Object object) {
        // Only field 0, the visibility flow, is watched; flag 0 marks bit 1 so the next pass reads
        // the value again, and other flags return false.
        if (index != 0) {
            return false;
        }
        Object value = object;
        EventValue state = (EventValue) value;
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean hasPresenter = false;
        // 17 is the presenter's variable ID; any other ID returns false.
        if (17 == variableId) {
            presenter = (BoardingPresenter) value;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
            hasPresenter = true;
        }
        return hasPresenter;
    }

    static {
        sIncludes.put(2131296833, 2);
    }
}
