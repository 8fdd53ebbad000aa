/*
 * Binds the channels screen to a ChannelsViewModel, showing the event name, a formatted total
 * check-in count and a progress bar, and passing the model to an embedded search-box binding. The
 * constructor places the inflated views, including that search-box binding, into fields. setVm and
 * changes from two observed LiveData values set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and re-reads only the values whose masks are
 * hit. The search-box binding follows this binding's lifecycle owner, pending state and
 * invalidation, and its own bindings run at the end of every pass.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChannelsBindingImpl extends ActivityChannelsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the count given to mapBindings: slots 0-4 hold tagged views, 5 the
        // included search box and 6-10 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The search-box layout is included inside the view in slot 3, and its binding is stored
        // in slot 5, which the constructor casts to LayoutSearchBoxBinding.
        sIncludes.setIncludes(3, 
            new String[] {"layout_search_box"},
            new int[] {5},
            new int[] {me.daldelia.telnovel.R.layout.layout_search_box});
        // Views that have ids but no binding expressions, mapped to their slot in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daldelia.telnovel.R.id.appbar, 6);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.toolbar, 7);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.layout, 8);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.rv_channels_container, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array, and the private
        // constructor then casts each slot in its super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 the total check-in count, 1 the search
        // box, 2 loading visibility, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (me.daldelia.telnovel.databinding.LayoutSearchBoxBinding) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.activityChannels.setTag(null);
        this.checkinCounter.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Ties the included search-box binding to this one so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.searchBox);
        this.tvEventName.setTag(null);
        setRootTag(root);
        // Starts with bit 0x10 so the first pass sets every bound value, including the constant
        // hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x10, which every mask in executeBindings includes, so a
        // full refresh needs no other bit.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, because its own bits are not covered by this binding's
        // flags.
        searchBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here or if the included search box still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same id that setVm reports through notifyPropertyChanged. Any other id is
        // ignored, and false tells the caller it was not consumed.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.channels.ChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.channels.ChannelsViewModel Vm) {
        // A new model sets bit 0x8, which falls inside the 0x18, 0x19 and 0x1c masks, so every
        // value read from the model is refreshed. Null is accepted and yields default values.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the search box's LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        searchBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the field was registered. A true result marks this
        // binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalCheckInsCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSearchBox((me.daldelia.telnovel.databinding.LayoutSearchBoxBinding) object, fieldId);
            case 2 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTotalCheckInsCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalCheckInsCount, int fieldId) {
        // Only the _all notification counts. It sets bit 0x1, which the 0x19 mask picks up to
        // recompute the counter text.
        if (fieldId == me.daldelia.telnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBox(me.daldelia.telnovel.databinding.LayoutSearchBoxBinding SearchBox, int fieldId) {
        // Sets bit 0x2, which no mask in executeBindings tests. The search box is brought up to
        // date by executeBindingsOn at the end of every pass.
        if (fieldId == me.daldelia.telnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        // Sets bit 0x4, which the 0x1c mask catches to reapply the progress bar visibility.
        if (fieldId == me.daldelia.telnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEventGetNameCheckinCounterResourcesGetStringMVmTotalCheckInsCountValueTxtGlobalCheckinCounterVmEventGetNameVmTotalCheckInsCountValueInt0 = null;
        int androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMVmLoadingVisibilityValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MVmTotalCheckInsCount = null;
        me.daldelia.telnovel.data.model.entities.Event vmEvent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MVmLoadingVisibility = null;
        java.lang.Integer MVmTotalCheckInsCountValueInt0 = null;
        java.lang.String vmEventName = null;
        java.lang.Integer MVmLoadingVisibilityValueInt0 = null;
        // mVm is read once, so every step below works on the same model even if mVm is replaced
        // during the pass.
        me.daldelia.telnovel.modules.dashboard.channels.ChannelsViewModel Vm = mVm;

        // 0x18 is Vm (0x8) plus full refresh (0x10). The event name is not observed, so it is
        // re-read only when one of those bits is set.
        if ((dirtyFlags & 0x18L) != 0) {



                if (Vm != null) {
                    // read Vm.getEvent()
                    vmEvent = Vm.getEvent();
                }


                if (vmEvent != null) {
                    // read Vm.event.name
                    vmEventName = vmEvent.getName();
                }
        }
        // 0x19 adds the total-count bit. For example, when only the count LiveData emits,
        // dirtyFlags is 0x1: 0x18 fails and 0x19 passes, so only the counter is recomputed.
        if ((dirtyFlags & 0x19L) != 0) {



                if (Vm != null) {
                    // read Vm.getTotalCheckInsCount()
                    MVmTotalCheckInsCount = Vm.getTotalCheckInsCount();
                }
            // Observes the current LiveData under local id 0, replacing any earlier registration.
            // A null value, for example when there is no model, drops the observer.
            updateLiveDataRegistration(0, MVmTotalCheckInsCount);


                // safeUnbox below turns a null count into 0, so a missing model or an unset value
                // shows the string formatted with 0.
                if (MVmTotalCheckInsCount != null) {
                    // read Vm.getTotalCheckInsCount().getValue()
                    MVmTotalCheckInsCountValueInt0 = MVmTotalCheckInsCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getTotalCheckInsCount().getValue())
                androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(MVmTotalCheckInsCountValueInt0);


                // read checkinCounter.getResources().getString(R.string.txt_global_checkin_counter, androidx.databinding.ViewDataBinding.safeUnbox(Vm.getTotalCheckInsCount().getValue()))
                vmEventGetNameCheckinCounterResourcesGetStringMVmTotalCheckInsCountValueTxtGlobalCheckinCounterVmEventGetNameVmTotalCheckInsCountValueInt0 = checkinCounter.getResources().getString(me.daldelia.telnovel.R.string.txt_global_checkin_counter, androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0);
        }
        // 0x1c adds the loading-visibility bit (0x4) to the Vm and full-refresh bits.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (Vm != null) {
                    // read Vm.getLoadingVisibility()
                    MVmLoadingVisibility = Vm.getLoadingVisibility();
                }
            // Same registration as for the count, but under local id 2.
            updateLiveDataRegistration(2, MVmLoadingVisibility);


                // With no value, safeUnbox yields 0, which is View.VISIBLE, so the progress bar
                // shows when the model or its value is missing.
                if (MVmLoadingVisibility != null) {
                    // read Vm.getLoadingVisibility().getValue()
                    MVmLoadingVisibilityValueInt0 = MVmLoadingVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getLoadingVisibility().getValue())
                androidxDatabindingViewDataBindingSafeUnboxMVmLoadingVisibilityValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(MVmLoadingVisibilityValueInt0);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinCounter, vmEventGetNameCheckinCounterResourcesGetStringMVmTotalCheckInsCountValueTxtGlobalCheckinCounterVmEventGetNameVmTotalCheckInsCountValueInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The int goes straight to setVisibility, so the LiveData must carry View visibility
            // constants.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMVmLoadingVisibilityValueInt0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The hint is a constant resource, so it is set only on a full refresh (0x10).
            this.searchBox.setHintString(getRoot().getResources().getString(me.daldelia.telnovel.R.string.txt_channels_search_box_hint));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The search box receives the same model instance whenever the Vm or full-refresh bit
            // is set.
            this.searchBox.setVm(Vm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventName, vmEventName);
        }
        // Runs the search box's own pending bindings last, after it has received the new model and
        // hint.
        executeBindingsOn(searchBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.totalCheckInsCount
        flag 1 (0x2L): searchBox
        flag 2 (0x4L): Vm.loadingVisibility
        flag 3 (0x8L): Vm
        flag 4 (0x10L): null
    flag mapping end*/
}
