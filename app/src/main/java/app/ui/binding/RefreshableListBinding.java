/*
 * Binds a ListViewModel to a list screen made of a root layout, a progress bar, a swipe-to-refresh
 * RecyclerView and an included message layout. setListModel and onFieldChange OR bits into
 * mDirtyFlags. executeBindings re-reads the model's empty-message LiveData and its loading
 * StateFlow and registers each one, so later emissions come back through onFieldChange. The
 * included binding is kept in step: invalidateAll, hasPendingBindings and setLifecycleOwner are
 * forwarded to it, and each pass ends by running its pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import addguest.offers.ListViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.StateFlow;
import me.daldelia.telnovel.R;
import me.daldelia.telnovel.databinding.EmptyListMessageLayoutBinding;

/**
 * List screen with an included search box. Dirty bits: 0x1 search box, 0x2 empty-message LiveData,
 * 0x4 loading flow, 0x8 list model, 0x10 set by invalidateAll().
 */
public final class RefreshableListBinding extends AbstractListBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags;

    static {
        // There are seven slots. Slot 2, under the root at index 0, is filled by the included
        // empty_list_message_layout, which is why the constructor can cast it to that layout's
        // binding.
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"empty_list_message_layout"}, new int[]{2}, new int[]{2131492945});
        // Maps four view ids to slots 3 to 6; the constructor casts slot 5 to the swipe layout and
        // slot 6 to the RecyclerView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(2131296371, 3);
        sparseIntArray.put(2131296975, 4);
        sparseIntArray.put(2131296930, 5);
        sparseIntArray.put(2131296821, 6);
    }

    public RefreshableListBinding(DataBindingComponent dataBindingComponent, View view, EmptyListMessageLayoutBinding searchBoxBinding, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent, view, searchBoxBinding, constraintLayout, progressBar, recyclerView, swipeRefreshLayout);
    }

    /**
     * The databinding mapper's constructor for a root tagged layout/activity_add_guest_offers_0
     * (what the mapper built in place before): the casts follow the constructor's parameter order,
     * slots 2, 0, 1, 6, 5.
     */
    public RefreshableListBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, INCLUDES, SPARSE_IDS));
    }

    private RefreshableListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        this(dataBindingComponent, root, (EmptyListMessageLayoutBinding) bindings[2], (ConstraintLayout) bindings[0], (ProgressBar) bindings[1], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5]);
        this.mDirtyFlags = -1L;
        // Links the included binding to this one as its container.
        setContainedBinding(this.searchBox);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding in the root's dataBinding tag, so the root view can be mapped back
        // to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListViewModel listViewModel = this.mListModel;
        int emptyVisibility = 0;
        int progressVisibility = 0;
        // 0x1A: empty message visibility, 0x1C: progress visibility, 0x10: full rebind
        if ((dirtyFlags & 0x1EL) != 0x0L) {
            // Bit 0x2, 0x8 or 0x10 means a value change, a new model or a full rebind, and each of
            // these re-reads the empty-message LiveData.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                MutableLiveData<Integer> emptyData;
                if (listViewModel != null) {
                    emptyData = listViewModel.getEmptyMessageVisibility();
                } else {
                    emptyData = null;
                }
                // Local field id 1 matches case 1 of onFieldChange, which sets bit 0x2.
                this.updateLiveDataRegistration(1, emptyData);
                // safeUnbox turns a null Integer into 0. With no model or no value, the message
                // layout is therefore left VISIBLE (0).
                emptyVisibility = safeUnbox(emptyData != null ? (Integer) emptyData.getValue() : null);
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                StateFlow<Integer> loadingFlow;
                if (listViewModel != null) {
                    loadingFlow = listViewModel.getLoadingState();
                } else {
                    loadingFlow = null;
                }
                // Local field id 2 matches case 2 of onFieldChange, which sets bit 0x4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, loadingFlow);
                // The same null rule applies: no model or no flow gives 0, which shows the
                // progress bar.
                progressVisibility = safeUnbox(loadingFlow != null ? (Integer) loadingFlow.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            // The whole included layout is shown or hidden with the empty-message value; e.g. a
            // value of 8 (GONE) hides the message block.
            this.searchBox.getRoot().setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // The message string never changes, so it is set only on a full rebind and not on
            // model or value changes.
            this.searchBox.setMessage(getRoot().getResources().getString(R.string.add_guest_offers_empty));
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Runs after this binding's own writes, so the message set above reaches the included
        // views in the same pass.
        this.searchBox.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.searchBox.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 2: {
                StateFlow<?> observedFlow = (StateFlow<?>) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                MutableLiveData<?> liveData = (MutableLiveData<?>) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                EmptyListMessageLayoutBinding searchBoxBinding = (EmptyListMessageLayoutBinding) o;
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
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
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
        this.mListModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }
}
