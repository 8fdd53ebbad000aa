/*
 * Keeps the events screen in step with an EventsViewModel by tracking what changed in a bit set of
 * dirty flags. Four things can set a bit and request a rebind: setting the view model, a change in
 * either included layout binding, and a change in either of the view model's two visibility
 * LiveData values. executeBindings then takes and clears the flags under the object lock and
 * touches only the views that those bits affect. invalidateAll marks a full-bind bit, so the first
 * pass also applies the resource strings and the settings click listener. A click on the settings
 * icon comes back through _internalCallbackOnClick and reaches the view model only when one is
 * set.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daldelia.telnovel.R;

public class ActivityEventsBindingImpl extends ActivityEventsBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at slot 0, includes the search box and the empty-list layout; their bindings
        // fill slots 3 and 4. The size 9 matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_box", "empty_list_message_layout"},
            new int[] {3, 4},
            new int[] {R.layout.layout_search_box,
                R.layout.empty_list_message_layout});
        // These are the views located by id, which fill slots 5 to 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.rv_events_container, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The bits mean: 0x1 empty-list layout binding, 0x2 empty-list visibility LiveData, 0x4 search
     * box binding, 0x8 loading visibility LiveData, 0x10 view model set, 0x20 full bind. The
     * all-ones start is replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots handled in onFieldChange. Each cast depends on the
        // slot order: 0 the container, 1 the settings icon, 2 the progress bar, 3 and 4 the
        // included bindings, 5 to 8 the views located by id.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (me.daldelia.telnovel.databinding.EmptyListMessageLayoutBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (me.daldelia.telnovel.databinding.LayoutSearchBoxBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Included bindings are registered with this binding so their changes and rebinds are tied
        // to it.
        setContainedBinding(this.emptyListMessageLayout);
        // Slots 0 to 2 are not in sViewsWithIds; once they are mapped, their tags are cleared.
        this.eventsContainer.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.searchBox);
        this.settingsIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        // This runs last, after the listener exists, because the first bind attaches mCallback1 to
        // the settings icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. 0x20 falls inside every mask that
                // executeBindings tests (0x32, 0x38, 0x30), so the next pass refreshes every bound
                // view.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so their own content is redrawn on the
        // same pass.
        searchBox.invalidateAll();
        emptyListMessageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside either included binding also counts as pending work for this one.
        if (searchBox.hasPendingBindings()) {
            return true;
        }
        if (emptyListMessageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id this layout uses for its vm variable. Any other id is rejected with false,
        // so the caller knows it was not applied.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.events.EventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.events.EventsViewModel Vm) {
        // The field is written before the flag is set, so the pass that sees 0x10 reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 lies in masks 0x32, 0x38 and 0x30. A new model therefore re-registers and
            // re-reads both LiveData values and is passed on to the search box.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData-driven bindings follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchBox.setLifecycleOwner(lifecycleOwner);
        emptyListMessageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 3 are the ones given to updateLiveDataRegistration below, and slots 0 and 2
        // belong to the included bindings. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyListMessageLayout((me.daldelia.telnovel.databinding.EmptyListMessageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmEmptyListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSearchBox((me.daldelia.telnovel.databinding.LayoutSearchBoxBinding) object, fieldId);
            case 3 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyListMessageLayout(me.daldelia.telnovel.databinding.EmptyListMessageLayoutBinding EmptyListMessageLayout, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmptyListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmEmptyListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBox(me.daldelia.telnovel.databinding.LayoutSearchBoxBinding SearchBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.daldelia.telnovel.modules.dashboard.events.EventsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmEmptyListVisibility = null;
        // These defaults stand when there is no model or no LiveData; safeUnbox also turns a null
        // Integer into 0.
        int androidxDatabindingViewDataBindingSafeUnboxVmEmptyListVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibility = 0;

        // 0x3a is 0x32 | 0x38. The view model is read only when at least one visibility path needs
        // refreshing.
        if ((dirtyFlags & 0x3aL) != 0) {


                // 0x32 is full bind, new model, or an empty-list change. For example, flags of 0x8
                // (only loading changed) give 0x8 & 0x32 = 0, so this block is skipped.
                if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read VmEmptyListVisibility
                        vmEmptyListVisibility = vm.getEmptyListVisibility();
                    }
                    // Observation in slot 1 is moved to the current model's LiveData. With no
                    // model, null is passed and nothing is watched there.
                    updateLiveDataRegistration(1, vmEmptyListVisibility);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmEmptyListVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmEmptyListVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmEmptyListVisibility != null ? vmEmptyListVisibility.getValue() : null);
                }
                // 0x38 is full bind, new model, or a loading change (0x8).
                if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read VmLoadingVisibility
                        vmLoadingVisibility = vm.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(3, vmLoadingVisibility);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmLoadingVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibility != null ? vmLoadingVisibility.getValue() : null);
                }
        }
        // The unboxed Integer goes straight to setVisibility, so the LiveData must hold View
        // visibility constants. A missing value gives 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {

            this.emptyListMessageLayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmEmptyListVisibility);
        }
        // Only a full bind applies the resource strings and the click listener, because none of
        // them depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.emptyListMessageLayout.setMessage(getRoot().getResources().getString(R.string.txt_empty_list_message));
            this.searchBox.setHintString(getRoot().getResources().getString(R.string.txt_events_search_box_hint));
            // The listener reads mVm at click time, so it does not need to be set again when the
            // model changes.
            this.settingsIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibility);
        }
        // 0x30 is full bind or a new model. A null model is forwarded as well.
        if ((dirtyFlags & 0x30L) != 0) {

            this.searchBox.setVm(vm);
        }
        // The included bindings run after their variables are set above, so this pass already
        // shows the new hint, message and model.
        executeBindingsOn(searchBox);
        executeBindingsOn(emptyListMessageLayout);
    }
    /**
     * sourceId is not checked because this binding creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        me.daldelia.telnovel.modules.dashboard.events.EventsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // With no model bound, a click on the settings icon does nothing.
        if (vmJavaLangObjectNull) {



            vm.didUserClickedSettingsBtn();
        }
    }

}
