/*
 * Binds an AddGuestEventsViewModel to the event list screen and its two includes. The model's
 * emptyViewVisibility LiveData sets the visibility of the searchBox include's root, its
 * loading-state StateFlow sets the progress bar's visibility, and the model goes to the
 * emptyMessageLayout include. setEventSelector and the observer callbacks only set bits in
 * mDirtyFlags. executeBindings reads each source only when a bit in its mask is set, and finishes
 * by flushing both includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.StateFlow;
import me.daldelia.telnovel.R;
import me.daldelia.telnovel.databinding.EmptyListMessageLayoutBinding;
import me.daldelia.telnovel.databinding.LayoutSearchBoxBinding;
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsViewModel;

public final class EventSelectorBinding extends AbstractEventSelectorBinding {

    /**
     * Within the slot-0 root, layout_search_box fills slot 2 (emptyMessageLayout) and
     * empty_list_message_layout fills slot 3 (searchBox), each with its layout id.
     */
    public static final IncludedLayouts INCLUDES;

    /**
     * View ids for slots 4 to 7; slot 6 becomes the SwipeRefreshLayout and slot 7 the
     * RecyclerView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bits: 0x1 searchBox include, 0x2 emptyViewVisibility, 0x4 emptyMessageLayout include, 0x8
     * loading state, 0x10 new view model, 0x20 full invalidation.
     */
    public long mDirtyFlags;

    static {
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(
                0,
                new String[]{"layout_search_box", "empty_list_message_layout"},
                new int[]{2, 3},
                new int[]{2131492969, 2131492945});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131296371, 4);
        VIEWS_WITH_IDS.put(2131296975, 5);
        VIEWS_WITH_IDS.put(2131296930, 6);
        VIEWS_WITH_IDS.put(2131296841, 7);
    }

    public EventSelectorBinding(DataBindingComponent bindingComponent, View root, EmptyListMessageLayoutBinding searchBox, ConstraintLayout contentMain, ProgressBar progress, RecyclerView listRecyclerView, LayoutSearchBoxBinding errorMessageHolder, SwipeRefreshLayout searchBox0) {
        super(bindingComponent, root, searchBox, contentMain, progress, listRecyclerView, errorMessageHolder, searchBox0);
    }

    /**
     * The databinding mapper's constructor for a root tagged layout/activity_add_guest_events_0
     * (what the mapper built in place before): the views come from the layout's slots, the casts in
     * the constructor's parameter order (slots 3, 0, 1, 7, 2, 6).
     */
    public EventSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: 0 to 3 come from tags and includes, and 4 to 7 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private EventSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (EmptyListMessageLayoutBinding) bindings[3], (ConstraintLayout) bindings[0], (ProgressBar) bindings[1], (RecyclerView) bindings[7], (LayoutSearchBoxBinding) bindings[2], (SwipeRefreshLayout) bindings[6]);
        // The invalidateAll call below overwrites this with 0x20, which every mask in
        // executeBindings contains, so the first pass binds everything.
        mDirtyFlags = -1L;
        // Links each include to this binding before invalidateAll reaches into them.
        setContainedBinding(this.searchBox);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.emptyMessageLayout);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; bits that observers set while the pass runs
        // stay for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddGuestEventsViewModel eventsViewModel = mEventSelector;
        MutableLiveData eventSelectorEmptyViewVisibilityGone = null;
        int safeUnboxSafeUnboxEventSelectorEmptyViewVisibilityValueGone = 0;
        StateFlow eventSelectorProgressFlow = null;
        int eventSelectorProgressFlowValueGone = 0;

        // 0x3a joins the two read masks: 0x32 for emptyViewVisibility and 0x38 for the loading
        // state. A new model or a full invalidation hits both.
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (eventsViewModel != null) {
                    // read eventSelector.emptyViewVisibility
                    eventSelectorEmptyViewVisibilityGone = eventsViewModel.getEmptyViewVisibility();
                }
                // Slot 1 follows the current model's LiveData; its changes come back as
                // onFieldChange case 1 and bit 0x2.
                updateLiveDataRegistration(1, eventSelectorEmptyViewVisibilityGone);

                // read safeUnbox(eventSelector.emptyViewVisibility.getValue())
                safeUnboxSafeUnboxEventSelectorEmptyViewVisibilityValueGone = ViewDataBinding.safeUnbox(
                    eventSelectorEmptyViewVisibilityGone != null ? (Integer) eventSelectorEmptyViewVisibilityGone.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (eventsViewModel != null) {
                    // read eventSelector.progressFlow
                    eventSelectorProgressFlow = eventsViewModel.getLoadingState();
                }
                // Slot 3 follows the StateFlow, using the lifecycle owner set through
                // setLifecycleOwner; emissions come back as case 3 and bit 0x8.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, eventSelectorProgressFlow);

                // read safeUnbox(eventSelector.progressFlow.getValue())
                eventSelectorProgressFlowValueGone = ViewDataBinding.safeUnbox(
                    eventSelectorProgressFlow != null ? (Integer) eventSelectorProgressFlow.getValue() : null);
            }
        }
        // Example: an emptyViewVisibility change sets 0x2. 0x32 matches, while 0x38, 0x20 and 0x30
        // do not, so only the searchBox root's visibility changes before the includes are flushed.
        if ((dirtyFlags & 0x32L) != 0) {

            // A missing model or a missing value unboxes to 0, which as a visibility is
            // View.VISIBLE.
            this.searchBox.getRoot().setVisibility(safeUnboxSafeUnboxEventSelectorEmptyViewVisibilityValueGone);
        }
        // Both strings come from fixed resources, so only a full invalidation reapplies them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.searchBox.setMessage(getRoot().getResources().getString(R.string.txt_empty_list_message));
            this.emptyMessageLayout.setHintString(getRoot().getResources().getString(R.string.txt_events_search_box_hint));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressBar.setVisibility(eventSelectorProgressFlowValueGone);
        }
        // The model is handed to the include only when it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.emptyMessageLayout.setVm(eventsViewModel);
        }
        // Flushes each include's pending work in this same pass, whatever this binding's own bits
        // are.
        emptyMessageLayout.executePendingBindings();
        this.searchBox.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyMessageLayout.hasPendingBindings()) {
            return true;
        }
        if (this.searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Cascades to both includes, so their views are rebound as well.
        emptyMessageLayout.invalidateAll();
        this.searchBox.invalidateAll();
        requestRebind();
    }

    private boolean onChangeEmptyMessageLayout(LayoutSearchBoxBinding EmptyMessageLayout, int fieldId) {
        // The four handlers share one rule: fieldId 0 sets the handler's bit and returns true; any
        // other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchBox(EmptyListMessageLayoutBinding SearchBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventSelectorEmptyViewVisibility(MutableLiveData EmptyViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventSelectorProgressFlow(StateFlow ProgressFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 2 are the includes, 1 is the emptyViewVisibility LiveData and 3 is the
        // StateFlow, as the casts show.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBox((EmptyListMessageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEventSelectorEmptyViewVisibility((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeEmptyMessageLayout((LayoutSearchBoxBinding) object, fieldId);
            case 3 :
                return onChangeEventSelectorProgressFlow((StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down, so the includes' observers share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emptyMessageLayout.setLifecycleOwner(lifecycleOwner);
        this.searchBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the one accepted id and is routed to setEventSelector; other ids return false.
        if (17 == variableId) {
            setEventSelector((AddGuestEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEventSelector(AddGuestEventsViewModel EventSelector) {
        // Bit 0x10 reaches every branch except the constant strings; property 17 is then notified
        // and a pass scheduled.
        this.mEventSelector = EventSelector;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
