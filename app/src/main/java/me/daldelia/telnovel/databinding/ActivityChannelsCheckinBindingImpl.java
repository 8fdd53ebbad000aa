/*
 * Drives the channel check-in screen from a ChannelsCheckInViewModel, covering the channel name
 * and picture, a formatted total check-in count, minus and plus stepper images enabled from that
 * count, a progress bar and five click targets. setVm and changes from two observed LiveData
 * values set bits in mDirtyFlags. executeBindings takes and clears those bits and updates only the
 * views whose mask is hit. Clicks go through five listener objects that share one callback, which
 * routes by source id to the model read at click time.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChannelsCheckinBindingImpl extends ActivityChannelsCheckinBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts.
        sIncludes = null;
        // Views with ids but no expressions, stored in slots 9 to 14 of the 15-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daldelia.telnovel.R.id.nestedScrollView, 9);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.channelCheckInLayout, 10);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.channelView, 11);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.ll_channelSelectorLayout, 12);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.ll_stapper, 13);
        sViewsWithIds.put(me.daldelia.telnovel.R.id.ll_acceptCancelButtons, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * The slot 3 image above receives click id 1 and the minus enabled state. This slot 5 image
     * receives id 3 and the plus enabled state.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    public ActivityChannelsCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: 0 the root, 1-8 views with bindings, 9-14 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChannelsCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 the total check-in count, 1 loading visibility.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.channelName.setTag(null);
        this.channelProfileImage.setTag(null);
        this.channelsCheckIn.setTag(null);
        this.checkinCounter.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 4);
        // Each listener forwards to _internalCallbackOnClick with its own source id, and the field
        // number differs from the id: mCallback15 carries 4, mCallback13 carries 2 and mCallback12
        // carries 1.
        mCallback13 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 2);
        mCallback16 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 5);
        mCallback14 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 3);
        mCallback12 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask below (0x8, 0xc, 0xd and 0xe), so it forces a complete
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same id 11 that setVm reports. Any other id returns false.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInViewModel Vm) {
        // Bit 0x4 is part of 0xc, 0xd and 0xe, so a new model refreshes every derived value. The
        // listeners stay attached because they read mVm at click time.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers local id 0 for the total count and 1 for loading visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalCheckInsCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTotalCheckInsCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalCheckInsCount, int fieldId) {
        // Bit 0x1 is caught only by the 0xd mask.
        if (fieldId == me.daldelia.telnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        // Bit 0x2 is caught only by the 0xe mask.
        if (fieldId == me.daldelia.telnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmChannelGetProfileImageUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxMVmLoadingVisibilityValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MVmTotalCheckInsCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0 = 0;
        java.lang.String vmChannelGetName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MVmLoadingVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxMVmCheckedInCountValueInt0 = 0;
        java.lang.Integer MVmLoadingVisibilityValueInt0 = null;
        java.lang.Integer MVmTotalCheckInsCountValueInt0 = null;
        java.lang.String vmChannelCheckinCounterResourcesGetStringMVmTotalCheckInsCountValueTxtChannelItemPasscounterVmChannelGetNameVmTotalCheckInsCountValueInt0 = null;
        me.daldelia.telnovel.data.model.entities.Channel vmChannel = null;
        me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInViewModel Vm = mVm;

        // Channel fields are not observed, so the name and image are refreshed only when the Vm
        // bit (0x4) or the full-pass bit (0x8) is set.
        if ((dirtyFlags & 0xcL) != 0) {



                if (Vm != null) {
                    // read Vm.getChannel()
                    vmChannel = Vm.getChannel();
                }


                // A null channel leaves both the name and the image url null, and they are still
                // passed to the views below.
                if (vmChannel != null) {
                    // read Vm.channel.profileImageUrl
                    vmChannelGetProfileImageUrl = vmChannel.getProfileImageUrl();
                    // read Vm.channel.name
                    vmChannelGetName = vmChannel.getName();
                }
        }
        // For example, if only the count LiveData emits, dirtyFlags is 0x1: 0xc fails, 0xd passes
        // and 0xe fails, so only the counter text and both stepper states are recomputed.
        if ((dirtyFlags & 0xdL) != 0) {



                // getCheckedInCount is read once as an int and not observed, so a change to it
                // shows only when bits 0x1, 0x4 or 0x8 trigger this block. With no model it stays
                // 0.
                if (Vm != null) {
                    // read Vm.getTotalCheckInsCount()
                    MVmTotalCheckInsCount = Vm.getTotalCheckInsCount();
                    // read Vm.getCheckedInCount()
                    androidxDatabindingViewDataBindingSafeUnboxMVmCheckedInCountValueInt0 = Vm.getCheckedInCount();
                }
            // Observes the count under local id 0. A null LiveData clears the previous observer.
            updateLiveDataRegistration(0, MVmTotalCheckInsCount);


                // A missing value unboxes to 0 for both the counter string and the stepper states.
                if (MVmTotalCheckInsCount != null) {
                    // read Vm.getTotalCheckInsCount().getValue()
                    MVmTotalCheckInsCountValueInt0 = MVmTotalCheckInsCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getTotalCheckInsCount().getValue())
                androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(MVmTotalCheckInsCountValueInt0);


                // read checkinCounter.getResources().getString(R.string.txt_channel_item_passcounter, androidx.databinding.ViewDataBinding.safeUnbox(Vm.getTotalCheckInsCount().getValue()))
                vmChannelCheckinCounterResourcesGetStringMVmTotalCheckInsCountValueTxtChannelItemPasscounterVmChannelGetNameVmTotalCheckInsCountValueInt0 = checkinCounter.getResources().getString(me.daldelia.telnovel.R.string.txt_channel_item_passcounter, androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0);
        }
        // 0xe is the loading-visibility bit plus the Vm and full-refresh bits.
        if ((dirtyFlags & 0xeL) != 0) {



                if (Vm != null) {
                    // read Vm.getLoadingVisibility()
                    MVmLoadingVisibility = Vm.getLoadingVisibility();
                }
            // Local id 1 matches the second case in onFieldChange.
            updateLiveDataRegistration(1, MVmLoadingVisibility);


                // A missing value unboxes to 0, which is View.VISIBLE, so the progress bar shows.
                if (MVmLoadingVisibility != null) {
                    // read Vm.getLoadingVisibility().getValue()
                    MVmLoadingVisibilityValueInt0 = MVmLoadingVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.getLoadingVisibility().getValue())
                androidxDatabindingViewDataBindingSafeUnboxMVmLoadingVisibilityValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(MVmLoadingVisibilityValueInt0);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners never change, so they are attached only on a full pass.
            this.btnCancel.setOnClickListener(mCallback15);
            this.btnConfirm.setOnClickListener(mCallback16);
            this.checkinCounter.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, vmChannelGetName);
            // The default avatar drawable is resolved from the view's context on each pass and
            // passed together with the url, which may be null.
            me.daldelia.telnovel.extension.BindingsKt.loadImageUrlWithPicasso(this.channelProfileImage, vmChannelGetProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.channelProfileImage.getContext(), me.daldelia.telnovel.R.drawable.ic_account_avatar_default));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinCounter, vmChannelCheckinCounterResourcesGetStringMVmTotalCheckInsCountValueTxtChannelItemPasscounterVmChannelGetNameVmTotalCheckInsCountValueInt0);
            // Both stepper states come from the same unboxed total. The plus state also takes the
            // checked-in count and a null Booking.
            me.daldelia.telnovel.extension.BindingsKt.setMinusStepperButtonEnabled(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0);
            me.daldelia.telnovel.extension.BindingsKt.setPlusStepperButtonEnabled(this.mboundView5, (me.daldelia.telnovel.data.model.entities.Booking) null, androidxDatabindingViewDataBindingSafeUnboxMVmTotalCheckInsCountValueInt0, androidxDatabindingViewDataBindingSafeUnboxMVmCheckedInCountValueInt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The unboxed int goes straight to setVisibility, so the LiveData must carry View
            // visibility constants.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMVmLoadingVisibilityValueInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Vm
        me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // The model is read once at click time. If it is null, every case does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        // sourceId is the id given to each listener in the constructor: 4 cancel, 5 confirm, 2
        // counter, 3 plus image, 1 minus image.
        switch(sourceId) {
            case 4: {
                if (VmJavaLangObjectNull) {
                    // Only the cancel and confirm handlers receive the clicked view. The other
                    // three take no arguments.
                    Vm.didUserClickedCancelBtn(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (VmJavaLangObjectNull) {
                    Vm.didUserClickedConfirmBtn(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (VmJavaLangObjectNull) {
                    Vm.didUserClickedOnTotalCounterBtn();
                }
                break;
            }
            case 3: {
                if (VmJavaLangObjectNull) {
                    Vm.didUserClickedOnPlusBtn();
                }
                break;
            }
            case 1: {
                if (VmJavaLangObjectNull) {
                    Vm.didUserClickedOnMinusBtn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.totalCheckInsCount
        flag 1 (0x2L): Vm.loadingVisibility
        flag 2 (0x4L): Vm
        flag 3 (0x8L): null
    flag mapping end*/
}
