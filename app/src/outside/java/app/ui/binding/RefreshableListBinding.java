package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import addguest.offers.ListViewModel;
import flows.ObservedFlow;

/**
 * List screen with an included search box. Dirty bits: 0x1 search box, 0x2 empty-message LiveData,
 * 0x4 loading flow, 0x8 list model, 0x10 set by h().
 */
public final class RefreshableListBinding extends AbstractListBinding {
    public static final F4.A_2 INCLUDES;
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags;

    static {
        // Slot 2 holds the included empty-message layout and SPARSE_IDS fills slots 3 to 6, so
        // indices never collide within the seven slots.
        F4.A_2 includedLayouts = new F4.A_2(7);
        INCLUDES = includedLayouts;
        includedLayouts.w(0, new String[]{"empty_list_message_layout"}, new int[]{2}, new int[]{2131492945});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(2131296371, 3);
        sparseIntArray.put(2131296975, 4);
        sparseIntArray.put(2131296930, 5);
        sparseIntArray.put(2131296821, 6);
    }

    public RefreshableListBinding(S.e_2 dataBindingComponent, View view, SearchBoxBinding searchBoxBinding, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent, view, searchBoxBinding, constraintLayout, progressBar, recyclerView, swipeRefreshLayout);
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListViewModel listViewModel = this.listModel;
        int emptyVisibility = 0;
        int progressVisibility = 0;
        // 0x1A: empty message visibility, 0x1C: progress visibility, 0x10: full rebind
        if ((dirtyFlags & 0x1EL) != 0x0L) {
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                androidx.lifecycle.B_2 emptyData;
                // A null model leaves emptyData null, and n() then receives null.
                if (listViewModel != null) {
                    emptyData = listViewModel.emptyMessageVisibility;
                } else {
                    emptyData = null;
                }
                this.r(1, emptyData);
                emptyVisibility = S.o_2.n(emptyData != null ? (Integer) emptyData.d() : null);
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                kotlinx.coroutines.flow.j_2 loadingFlow;
                // A null model leaves loadingFlow null, and n() then receives null.
                if (listViewModel != null) {
                    loadingFlow = listViewModel.loadingVisibility;
                } else {
                    loadingFlow = null;
                }
                S.p_2.a(this, 2, loadingFlow);
                progressVisibility = S.o_2.n(loadingFlow != null ? (Integer) loadingFlow.i() : null);
            }
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.searchBox.m.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // The title is written only on the 0x10 pass from h(), not on every model change.
            this.searchBox.setTitle(this.m.getResources().getString(2131886115));
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // The included binding is driven on every pass, even when no bit of this binding is set.
        this.searchBox.d();
    }

    @Override
    public final boolean g() {
        // Reports pending work if either this binding or the included search box has any.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.searchBox.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        // 16 is 0x10 and lies in both 0x1A and 0x1C, so this pass refreshes both visibilities and
        // the title. The included search box is reset as well.
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.searchBox.h();
        this.m();
    }

    @Override
    public final boolean k(final int n, final int n2, final Object o) {
        // Slot 2 maps to 0x4, slot 1 to 0x2 and slot 0 to 0x1. Only field id 0 marks a slot dirty;
        // any other field id or slot returns false.
        switch (n) {
            case 2: {
                ObservedFlow observedFlow = (ObservedFlow) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.B_2 liveData = (androidx.lifecycle.B_2) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                SearchBoxBinding searchBoxBinding = (SearchBoxBinding) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void o(final androidx.lifecycle.t_2 lifecycleOwner) {
        // Forwarded so the included search box receives the same lifecycle owner as this binding.
        super.o(lifecycleOwner);
        this.searchBox.o(lifecycleOwner);
    }

    @Override
    public final boolean q(final int n, final Object o) {
        boolean b = true;
        // Only variable id 17 is accepted, the same id setListModel passes to b().
        if (17 != n) {
            b = false;
        }
        else {
            this.setListModel((ListViewModel)o);
        }
        return b;
    }

    @Override
    public void setListModel(final ListViewModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            // 0x8 is in both 0x1A and 0x1C, so a new model refreshes both visibilities.
            this.mDirtyFlags |= 0x8L;
        }
        this.b(17);
        this.m();
    }
}
