/*
 * Binds the scan screen's views to a ScanViewModel. It observes four LiveData values of the model:
 * result data, download progress, total check-ins and loading visibility. Each change is recorded
 * as a bit in mDirtyFlags, and executeBindings then rereads only the affected values and pushes
 * them into text, visibility, image and progress setters. setVm and invalidateAll set a bit and
 * request a rebind, while onFieldChange sets a bit and returns true for a LiveData change. Clicks
 * on the close and flash buttons come back through OnClickListener callbacks with source ids 1 and
 * 2, and are forwarded to whatever model is set at click time.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that the two click listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ActivityScanBindingImpl extends ActivityScanBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 22 through 32 of the 33-entry bindings array that mapBindings
     * fills; slots 0 through 21 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityScan, 22);
        sViewsWithIds.put(R.id.barcodeView, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.layout_result_bg, 25);
        sViewsWithIds.put(R.id.scan_result_already_refunded_layout, 26);
        sViewsWithIds.put(R.id.scan_result_not_valid_layout, 27);
        sViewsWithIds.put(R.id.scan_result_success_layout, 28);
        sViewsWithIds.put(R.id.linearLayout2, 29);
        sViewsWithIds.put(R.id.scan_result_already_scanned_layout, 30);
        sViewsWithIds.put(R.id.AlreadyScannedBookingDescription, 31);
        sViewsWithIds.put(R.id.error_message, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * amountPrimary and amountSecondary are both given the same rsvp payment price in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView amountPrimary;
    @NonNull
    private final android.widget.TextView amountSecondary;
    /**
     * Shows the txt_global_checkin_counter string formatted with the total check-in count.
     */
    @NonNull
    private final android.widget.TextView checkInsCounter;
    /**
     * Shows the scan's result message, or the txt_scan_not_valid_label string when the message is
     * null.
     */
    @NonNull
    private final android.widget.TextView notValidLabel;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCloseClickListener;
    /**
     * Both listeners are created once in the constructor and attached to the buttons only in a
     * pass where the full-rebind bit 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mFlashClickListener;

    /**
     * mapBindings walks root and fills an array with slots 0 to 32, which the private constructor
     * casts into the view fields.
     */
    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots; it matches onFieldChange cases 0 to 3
        // and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (com.bobekos.bobek.scanner.BarcodeView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            );
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.AlreadScannedCircleImageView.setTag(null);
        this.AlreadyScannedAbout.setTag(null);
        this.AlreadyScannedAttendee.setTag(null);
        this.AlreadyScannedBooking.setTag(null);
        this.AlreadyScannedPrice.setTag(null);
        this.CircleImageView.setTag(null);
        this.alreadyScanned.setTag(null);
        this.bookingDescription.setTag(null);
        this.btnCloseFragment.setTag(null);
        this.btnFlashFragment.setTag(null);
        this.cardType.setTag(null);
        this.determinateBar.setTag(null);
        this.limitsReached.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        // Slot 0 is the root CoordinatorLayout.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.amountPrimary = (android.widget.TextView) bindings[10];
        this.amountPrimary.setTag(null);
        this.amountSecondary = (android.widget.TextView) bindings[17];
        this.amountSecondary.setTag(null);
        this.checkInsCounter = (android.widget.TextView) bindings[2];
        this.checkInsCounter.setTag(null);
        this.notValidLabel = (android.widget.TextView) bindings[5];
        this.notValidLabel.setTag(null);
        this.progressBar.setTag(null);
        this.scanResult.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCloseClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 select the cases in _internalCallbackOnClick: 1 is close, 2 is flash.
        mFlashClickListener = new OnClickListener(this, 2);
        // The first executeBindings then sets the listeners, the fixed label and every
        // model-driven view.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x20 rather than adding to them. 0x20 is inside every mask in
     * executeBindings (0x31, 0x32, 0x34, 0x38) and is the only bit for the listener block, so this
     * rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true from a change until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled, the same id setVm announces through notifyPropertyChanged; any
        // other id leaves the binding untouched and returns false.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.scans.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.scans.ScanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 lies in all four LiveData masks, so the next pass rereads and re-registers
            // every LiveData of the new model. The click listeners are left alone, because only
            // 0x20 rebinds them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot the LiveData was registered under in executeBindings (0 result, 1
     * progress, 2 check-ins, 3 loading); true reports that a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmResultData((androidx.lifecycle.MutableLiveData<me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData>) object, fieldId);
            case 1 :
                return onChangeVmProgressBarLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmTotalCheckInsCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is 0; the three handlers below do the same with 0x2, 0x4 and
     * 0x8, and any other field id returns false.
     */
    private boolean onChangeVmResultData(androidx.lifecycle.MutableLiveData<me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData> VmResultData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgressBarLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmProgressBarLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCheckInsCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalCheckInsCount, int fieldId) {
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

    /**
     * Works in groups, one per LiveData: each group reads the model's LiveData, re-registers its
     * observer, unboxes or derives values, and then sets the views that depend on them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change arriving while
        // views are being set adds fresh bits and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, 0 or false, so any read skipped because vm or a LiveData
        // value is null binds these defaults; for example, with no vm the booking is null and the
        // booking views get View.GONE.
        java.lang.String vmResultDataResultMessage = null;
        int vmProgressBarLiveDataGetValue = 0;
        me.daldelia.telnovel.data.model.entities.Booking vmResultDataBooking = null;
        int vmTotalCheckInsCountGetValue = 0;
        boolean vmResultDataNominativeAttendeeJavaLangObjectNull = false;
        android.graphics.drawable.Drawable AlreadScannedCircleImageViewAndroidDrawableIcAccountAvatarDefaultGetDrawableAlreadScannedCircleImageViewContextIcAccountAvatarDefault = null;
        int vmLoadingVisibilityGetValue = 0;
        boolean vmResultDataCreatedAtLengthInt0 = false;
        android.content.res.Resources alreadyScannedResourcesGetResourcesStringTxtScanAlreadyScannedLabel = null;
        java.lang.String AlreadyScannedBookingRsvpAbout = null;
        boolean vmResultDataResultMessageJavaLangObjectNull = false;
        me.daldelia.telnovel.modules.dashboard.scans.NominativeAttendee vmResultDataNominativeAttendee = null;
        boolean vmResultDataLimitsReached = false;
        java.lang.String txtScanNotValidLabelResourcesGetStringTxtScanNotValidLabel = null;
        int vmResultDataBookingRsvpType = 0;
        java.lang.String NominativeAttendeeFirstName = null;
        java.lang.String NominativeAttendeeLastName = null;
        me.daldelia.telnovel.data.model.entities.Price vmResultDataBookingRsvpPaymentPrice = null;
        android.graphics.drawable.Drawable CircleImageViewAndroidDrawableIcAccountAvatarDefaultGetDrawableCircleImageViewContextIcAccountAvatarDefault = null;
        int vmResultDataLimitsReachedVISIBLEGONE = 0;
        me.daldelia.telnovel.data.model.entities.Payment vmResultDataBookingRsvpPayment = null;
        int vmResultDataNominativeAttendeeVISIBLEGONE = 0;
        boolean vmResultDataBookingJavaLangObjectNull = false;
        int vmResultDataBookingVISIBLEGONE = 0;
        int vmResultDataResultMessageVISIBLEGONE = 0;
        int vmResultDataCreatedAtLengthVISIBLEGONE = 0;
        me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData vmResultDataGetValue = null;
        me.daldelia.telnovel.data.model.entities.Rsvp vmResultDataBookingRsvp = null;
        androidx.lifecycle.MutableLiveData<me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData> vmResultData = null;
        // vm is read once into a local, so the whole pass uses one model even if setVm runs
        // meanwhile.
        me.daldelia.telnovel.modules.dashboard.scans.ScanViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Integer> vmProgressBarLiveData = null;
        java.lang.String NominativeAttendeeLastNameNominativeAttendeeFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTotalCheckInsCount = null;
        java.lang.String txtScanAlreadyScannedLabel = null;
        java.lang.String vmResultDataCreatedAt = null;
        java.lang.String StringtxtGlobalCheckinCounterVmTotalCheckInsCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;

        // 0x3f covers the six change bits: 0x1, 0x2, 0x4 and 0x8 for the four LiveData, 0x10 for
        // setVm and 0x20 for invalidateAll.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Result group: runs when the result LiveData changed (0x1), the model changed (0x10)
            // or everything is invalid (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.resultData
                        vmResultData = vm.getResultData();
                    }
                // Re-registers slot 0 on every pass of this group, so that after setVm the
                // observer follows the new model's LiveData.
                updateLiveDataRegistration(0, vmResultData);


                if (vmResultData != null) {
                    // read vm.resultData.getValue()
                    vmResultDataGetValue = vmResultData.getValue();
                }


                // All result fields keep their defaults while the LiveData holds no value.
                if (vmResultDataGetValue != null) {
                    // read vm.resultData.getValue().resultMessage
                    vmResultDataResultMessage = vmResultDataGetValue.getResultMessage();
                    // read vm.resultData.getValue().nominativeAttendee
                    vmResultDataNominativeAttendee = vmResultDataGetValue.getNominativeAttendee();
                    // read vm.resultData.getValue().createdAt
                    vmResultDataCreatedAt = vmResultDataGetValue.getCreatedAt();
                    // read vm.resultData.getValue().limitsReached
                    vmResultDataLimitsReached = vmResultDataGetValue.getLimitsReached();
                    // read vm.resultData.getValue().booking
                    vmResultDataBooking = vmResultDataGetValue.getBooking();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(vmResultDataLimitsReached) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.resultData.getValue().resultMessage != null
                vmResultDataResultMessageJavaLangObjectNull = (vmResultDataResultMessage) != (null);
                // read vm.resultData.getValue().nominativeAttendee != null
                vmResultDataNominativeAttendeeJavaLangObjectNull = (vmResultDataNominativeAttendee) != (null);
                // read alreadyScanned.getResources()
                alreadyScannedResourcesGetResourcesStringTxtScanAlreadyScannedLabel = alreadyScanned.getResources();
                // read alreadyScanned.getResources().getString(R.string.txt_scan_already_scanned_label, vm.resultData.getValue().createdAt)
                txtScanAlreadyScannedLabel = alreadyScannedResourcesGetResourcesStringTxtScanAlreadyScannedLabel.getString(R.string.txt_scan_already_scanned_label, vmResultDataCreatedAt);
                // read vm.resultData.getValue().limitsReached ? View.VISIBLE : View.GONE
                vmResultDataLimitsReachedVISIBLEGONE = ((vmResultDataLimitsReached) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.resultData.getValue().booking != null
                vmResultDataBookingJavaLangObjectNull = (vmResultDataBooking) != (null);
            if((dirtyFlags & 0x31L) != 0) {
                if(vmResultDataResultMessageJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(vmResultDataNominativeAttendeeJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(vmResultDataBookingJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // With no nominative attendee both names stay null, and Java concatenation turns
                // the joined name into "null null"; line1 is then hidden by its visibility.
                if (vmResultDataNominativeAttendee != null) {
                    // read vm.resultData.getValue().nominativeAttendee.firstName
                    NominativeAttendeeFirstName = vmResultDataNominativeAttendee.getFirstName();
                    // read vm.resultData.getValue().nominativeAttendee.lastName
                    NominativeAttendeeLastName = vmResultDataNominativeAttendee.getLastName();
                }


                // read vm.resultData.getValue().createdAt.length() > 0
                vmResultDataCreatedAtLengthInt0 = ((vmResultDataCreatedAt) != null ? (vmResultDataCreatedAt).length() : 0) > 0;
                // Booking, rsvp, payment and price are read as a chain, each step only when the
                // one before is non-null, so a missing link leaves about, type (0) and price at
                // their defaults.
                if (vmResultDataBooking != null) {
                    // read vm.resultData.getValue().booking.rsvp
                    vmResultDataBookingRsvp = vmResultDataBooking.getRsvp();
                }
                // read vm.resultData.getValue().resultMessage != null ? View.VISIBLE : View.GONE
                vmResultDataResultMessageVISIBLEGONE = ((vmResultDataResultMessageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.resultData.getValue().nominativeAttendee != null ? View.VISIBLE : View.GONE
                vmResultDataNominativeAttendeeVISIBLEGONE = ((vmResultDataNominativeAttendeeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.resultData.getValue().booking != null ? View.VISIBLE : View.GONE
                vmResultDataBookingVISIBLEGONE = ((vmResultDataBookingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.resultData.getValue().nominativeAttendee.firstName + " " +
                // vm.resultData.getValue().nominativeAttendee.lastName
                NominativeAttendeeLastNameNominativeAttendeeFirstName = (((NominativeAttendeeFirstName) + (" "))) + (NominativeAttendeeLastName);
            if((dirtyFlags & 0x31L) != 0) {
                if(vmResultDataCreatedAtLengthInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                if (vmResultDataBookingRsvp != null) {
                    // read vm.resultData.getValue().booking.rsvp.about
                    AlreadyScannedBookingRsvpAbout = vmResultDataBookingRsvp.getAbout();
                    // read vm.resultData.getValue().booking.rsvp.payment
                    vmResultDataBookingRsvpPayment = vmResultDataBookingRsvp.getPayment();
                    // read vm.resultData.getValue().booking.rsvp.type
                    vmResultDataBookingRsvpType = vmResultDataBookingRsvp.getType();
                }
                // read vm.resultData.getValue().createdAt.length() > 0 ? View.VISIBLE : View.GONE
                vmResultDataCreatedAtLengthVISIBLEGONE = ((vmResultDataCreatedAtLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (vmResultDataBookingRsvpPayment != null) {
                    // read vm.resultData.getValue().booking.rsvp.payment.price
                    vmResultDataBookingRsvpPaymentPrice = vmResultDataBookingRsvpPayment.getPrice();
                }
            }
            // Progress group, mask 0x32: the progress LiveData changed, the model changed, or a
            // full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.progressBarLiveData
                        vmProgressBarLiveData = vm.getProgressBarLiveData();
                    }
                updateLiveDataRegistration(1, vmProgressBarLiveData);


                // safeUnbox turns a missing Integer into 0, so an empty progress LiveData binds
                // progress 0.
                if (vmProgressBarLiveData != null) {
                    // read vm.progressBarLiveData.getValue()
                    vmProgressBarLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressBarLiveData.getValue());
                }
            }
            // Check-in group, mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.totalCheckInsCount
                        vmTotalCheckInsCount = vm.getTotalCheckInsCount();
                    }
                updateLiveDataRegistration(2, vmTotalCheckInsCount);


                // The counter text is formatted with this count, which is 0 when the LiveData is
                // empty or there is no model.
                if (vmTotalCheckInsCount != null) {
                    // read vm.totalCheckInsCount.getValue()
                    vmTotalCheckInsCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTotalCheckInsCount.getValue());
                }


                // read checkInsCounter.getResources().getString(R.string.txt_global_checkin_counter, vm.totalCheckInsCount.getValue())
                StringtxtGlobalCheckinCounterVmTotalCheckInsCountGetValue = checkInsCounter.getResources().getString(R.string.txt_global_checkin_counter, vmTotalCheckInsCountGetValue);
            }
            // Loading group, mask 0x38.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.loadingVisibility
                        vmLoadingVisibility = vm.getLoadingVisibility();
                    }
                updateLiveDataRegistration(3, vmLoadingVisibility);


                // A missing value unboxes to 0, which equals View.VISIBLE, so with no model or no
                // value the progressBar is shown.
                if (vmLoadingVisibility != null) {
                    // read vm.loadingVisibility.getValue()
                    vmLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibility.getValue());
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            // The default avatar drawable is loaded with each image view's own context and passed
            // with the booking to setBookingImageUrlWithPicasso.
            CircleImageViewAndroidDrawableIcAccountAvatarDefaultGetDrawableCircleImageViewContextIcAccountAvatarDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.CircleImageView.getContext(), R.drawable.ic_account_avatar_default);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            AlreadScannedCircleImageViewAndroidDrawableIcAccountAvatarDefaultGetDrawableAlreadScannedCircleImageViewContextIcAccountAvatarDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.AlreadScannedCircleImageView.getContext(), R.drawable.ic_account_avatar_default);
        }

        // The result-group setters run under the same mask as the reads, so they always use values
        // from this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: a null message gives the resource text here, while scanResult below
            // receives null and is set to GONE.
            if (null != vmResultDataResultMessage) {
                txtScanNotValidLabelResourcesGetStringTxtScanNotValidLabel = vmResultDataResultMessage;
            }
            else {
                txtScanNotValidLabelResourcesGetStringTxtScanNotValidLabel = this.notValidLabel.getResources().getString(R.string.txt_scan_not_valid_label);
            }

            // The booking may be null here; it is handed as-is to setBookingImageUrlWithPicasso.
            me.daldelia.telnovel.extension.BindingsKt.setBookingImageUrlWithPicasso(this.AlreadScannedCircleImageView, vmResultDataBooking, AlreadScannedCircleImageViewAndroidDrawableIcAccountAvatarDefaultGetDrawableAlreadScannedCircleImageViewContextIcAccountAvatarDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AlreadyScannedAbout, AlreadyScannedBookingRsvpAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AlreadyScannedAttendee, NominativeAttendeeLastNameNominativeAttendeeFirstName);
            me.daldelia.telnovel.extension.BindingsKt.setBookingTypeAndCounter(this.AlreadyScannedBooking, vmResultDataBooking);
            // Receives the rsvp type, which is 0 when the booking or its rsvp is null.
            me.daldelia.telnovel.extension.BindingsKt.setBookingBackground(this.AlreadyScannedPrice, vmResultDataBookingRsvpType);
            this.CircleImageView.setVisibility(vmResultDataBookingVISIBLEGONE);
            me.daldelia.telnovel.extension.BindingsKt.setBookingImageUrlWithPicasso(this.CircleImageView, vmResultDataBooking, CircleImageViewAndroidDrawableIcAccountAvatarDefaultGetDrawableCircleImageViewContextIcAccountAvatarDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alreadyScanned, txtScanAlreadyScannedLabel);
            // createdAt counts as empty when null, so alreadyScanned is GONE for both null and ""
            // and visible for any non-empty string.
            this.alreadyScanned.setVisibility(vmResultDataCreatedAtLengthVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingDescription, AlreadyScannedBookingRsvpAbout);
            this.bookingDescription.setVisibility(vmResultDataBookingVISIBLEGONE);
            this.cardType.setVisibility(vmResultDataBookingVISIBLEGONE);
            me.daldelia.telnovel.extension.BindingsKt.setBookingBackground(this.cardType, vmResultDataBookingRsvpType);
            // limitsReached is visible only when the result's limitsReached flag is true.
            this.limitsReached.setVisibility(vmResultDataLimitsReachedVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1, NominativeAttendeeLastNameNominativeAttendeeFirstName);
            this.line1.setVisibility(vmResultDataNominativeAttendeeVISIBLEGONE);
            this.line2.setVisibility(vmResultDataBookingVISIBLEGONE);
            me.daldelia.telnovel.extension.BindingsKt.setBookingTypeAndCounter(this.line2, vmResultDataBooking);
            // Both amount views get the same price, null when any link from booking to price is
            // missing.
            me.daldelia.telnovel.extension.BindingsKt.setBookingAmount(this.amountPrimary, vmResultDataBookingRsvpPaymentPrice);
            me.daldelia.telnovel.extension.BindingsKt.setBookingAmount(this.amountSecondary, vmResultDataBookingRsvpPaymentPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notValidLabel, txtScanNotValidLabelResourcesGetStringTxtScanNotValidLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanResult, vmResultDataResultMessage);
            this.scanResult.setVisibility(vmResultDataResultMessageVISIBLEGONE);
        }
        // Runs only on invalidateAll (0x20), not on setVm or LiveData changes; the listeners and
        // the fixed label do not depend on the model, because the callbacks read mVm at click
        // time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCloseFragment.setOnClickListener(mCloseClickListener);
            this.btnFlashFragment.setOnClickListener(mFlashClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitsReached, this.limitsReached.getResources().getString(R.string.txt_scan_limits_reached_label));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The progress value is set first, then setVisibilityOnDownloadComplete receives the
            // same value.
            this.determinateBar.setProgress(vmProgressBarLiveDataGetValue);
            me.daldelia.telnovel.extension.BindingsKt.setVisibilityOnDownloadComplete(this.determinateBar, vmProgressBarLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInsCounter, StringtxtGlobalCheckinCounterVmTotalCheckInsCountGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The LiveData value is used directly as a visibility constant.
            this.progressBar.setVisibility(vmLoadingVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // VM != null
                boolean vmJavaLangObjectNull = false;
                // VM
                me.daldelia.telnovel.modules.dashboard.scans.ScanViewModel vm = mVm;
                // VM != null
                vmJavaLangObjectNull = (vm) != (null);

                // The model is read at click time; when none is set, the click does nothing.
                if (vmJavaLangObjectNull) {
                    // VM.didUserClickedCloseBtn()
                    vm.didUserClickedCloseBtn();
                }
                break;
            }
            case 2: {
                // VM != null
                boolean vmJavaLangObjectNull = false;
                // VM
                me.daldelia.telnovel.modules.dashboard.scans.ScanViewModel vm = mVm;
                // VM != null
                vmJavaLangObjectNull = (vm) != (null);

                // The flash handler receives the clicked view itself.
                if (vmJavaLangObjectNull) {
                    // VM.didUserClickedFlashBtn(view)
                    vm.didUserClickedFlashBtn(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
