/*
 * Binds an AddGuestChannelsViewModel to the channel list screen and its two included layouts. The
 * model's progressVisibility LiveData sets the visibility of the toolbarBinding include's root,
 * and its loading-state StateFlow sets the progress bar's visibility. The model itself goes to the
 * emptyListBinding include, and both includes get fixed strings. setChannel and the observer
 * callbacks only set bits in mDirtyFlags; executeBindings runs the branches whose masks those bits
 * hit, then flushes both includes.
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
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsViewModel;

public final class ChannelSelectorBinding extends ChannelListBinding {

    /**
     * Includes found inside the slot-0 root: layout_search_box fills slot 2 and
     * empty_list_message_layout fills slot 3, each with its layout id.
     */
    public static final IncludedLayouts INCLUDES;

    /**
     * View ids for the slots 4 to 7 that are found by id rather than by tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bits: 0x1 toolbarBinding changed, 0x2 progressVisibility changed, 0x4 emptyListBinding
     * changed, 0x8 loading state changed, 0x10 new channel, 0x20 full invalidation. 0x1 and 0x4
     * select no branch of their own.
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
        VIEWS_WITH_IDS.put(2131296821, 7);
    }

    public ChannelSelectorBinding(DataBindingComponent bindingComponent, View root, EmptyListMessageLayoutBinding searchBox, ConstraintLayout contentMain, ProgressBar progress, RecyclerView listRecyclerView, LayoutSearchBoxBinding errorMessageHolder, SwipeRefreshLayout searchBox0) {
        super(bindingComponent, root, searchBox, contentMain, progress, listRecyclerView, errorMessageHolder, searchBox0);
    }

    /**
     * The databinding mapper's constructor for a root tagged layout/activity_add_guest_channels_0
     * (what the mapper built in place before): the views come from the layout's slots, the casts in
     * the constructor's parameter order (slots 3, 0, 1, 7, 2, 6).
     */
    public ChannelSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // The array has eight slots: 0 to 3 are tagged views or includes, and 4 to 7 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChannelSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (EmptyListMessageLayoutBinding) bindings[3], (ConstraintLayout) bindings[0], (ProgressBar) bindings[1], (RecyclerView) bindings[7], (LayoutSearchBoxBinding) bindings[2], (SwipeRefreshLayout) bindings[6]);
        // The invalidateAll call below replaces this with 0x20, which lies inside every mask, so
        // the first pass still binds everything.
        mDirtyFlags = -1L;
        // Registers the include as contained in this binding; both includes are linked before
        // invalidateAll reaches into them.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.emptyListBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so bits that observers set during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddGuestChannelsViewModel channelViewModel = channel;
        MutableLiveData progressChannelsViewModelProgressVisibilityGone = null;
        int safeUnboxSafeUnboxChannelsViewModelProgressVisibilityValueGone = 0;
        StateFlow channelsViewModelProgressFlow = null;
        int channelsViewModelProgressFlowValueGone = 0;

        // 0x3a is the union of the two read masks below: 0x32 (progressVisibility, new channel,
        // invalidation) and 0x38 (loading state, new channel, invalidation).
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (channelViewModel != null) {
                    // read channel.progressVisibility
                    progressChannelsViewModelProgressVisibilityGone = channelViewModel.getProgressVisibility();
                }
                // Keeps slot 1 observing the current model's progressVisibility, whose changes
                // come back as onFieldChange case 1 and bit 0x2.
                updateLiveDataRegistration(1, progressChannelsViewModelProgressVisibilityGone);

                // read safeUnbox(channel.progressVisibility.getValue())
                safeUnboxSafeUnboxChannelsViewModelProgressVisibilityValueGone = ViewDataBinding.safeUnbox(
                    progressChannelsViewModelProgressVisibilityGone != null ? (Integer) progressChannelsViewModelProgressVisibilityGone.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (channelViewModel != null) {
                    // read channel.progressFlow
                    channelsViewModelProgressFlow = channelViewModel.getLoadingState();
                }
                // Does the same for the loading state in slot 3, reported as case 3 and bit 0x8;
                // the StateFlow is observed with the owner passed to setLifecycleOwner.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, channelsViewModelProgressFlow);

                // read safeUnbox(channel.progressFlow.getValue())
                channelsViewModelProgressFlowValueGone = ViewDataBinding.safeUnbox(
                    channelsViewModelProgressFlow != null ? (Integer) channelsViewModelProgressFlow.getValue() : null);
            }
        }
        // Example: a loading-state emission sets only 0x8, so 0x32 misses and only the progress
        // bar is updated. A new channel (0x10) hits this mask, 0x38 and 0x30, but not 0x20.
        if ((dirtyFlags & 0x32L) != 0) {

            // safeUnbox turns a null Integer into 0, so a null channel or an unset value yields 0,
            // which is View.VISIBLE.
            this.toolbarBinding.getRoot().setVisibility(safeUnboxSafeUnboxChannelsViewModelProgressVisibilityValueGone);
        }
        // The two strings are constant resources, so they are applied only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbarBinding.setMessage(getRoot().getResources().getString(R.string.add_guest_channels_empty));
            this.emptyListBinding.setHintString(getRoot().getResources().getString(R.string.txt_channels_search_box_hint));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressBar.setVisibility(channelsViewModelProgressFlowValueGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only a new channel or a full invalidation resends the model to the include.
            this.emptyListBinding.setVm(channelViewModel);
        }
        // Runs whatever each include has pending in this same pass, whichever bits were set here.
        emptyListBinding.executePendingBindings();
        this.toolbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so the whole tree is flushed together.
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Invalidating this binding also invalidates both includes, so their views are rebound
        // too.
        emptyListBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    private boolean onChangeEmptyListBinding(LayoutSearchBoxBinding EmptyListBinding, int fieldId) {
        // Each of the four onChange handlers accepts only fieldId 0, sets its own bit and returns
        // true; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(EmptyListMessageLayoutBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelProgressVisibility(MutableLiveData ProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelProgressFlow(StateFlow ProgressFlow, int fieldId) {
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
        // Local ids 0 and 2 carry the includes, 1 carries the progressVisibility LiveData and 3
        // the StateFlow, as the casts show.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((EmptyListMessageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeChannelProgressVisibility((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeEmptyListBinding((LayoutSearchBoxBinding) object, fieldId);
            case 3 :
                return onChangeChannelProgressFlow((StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so their observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        emptyListBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted and routed to setChannel; any other id returns false.
        if (17 == variableId) {
            setChannel((AddGuestChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChannel(AddGuestChannelsViewModel Channel) {
        // Sets 0x10, which reaches every branch except the constant strings, then notifies
        // property 17 and schedules a pass.
        this.channel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
