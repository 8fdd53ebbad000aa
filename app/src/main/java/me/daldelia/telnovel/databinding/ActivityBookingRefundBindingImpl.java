/*
 * Connects a RefundViewModel to the booking refund screen. It shows the booking's attendee, buyer,
 * channel, amount and brief, drives the progress bar from the view model's loading LiveData, and
 * forwards the cancel and refund clicks to the view model. setVm, invalidateAll and LiveData
 * changes each set a bit in mDirtyFlags and request a rebind: 0x1 for loading, 0x2 for a new view
 * model, 0x4 for a full refresh. executeBindings later takes those flags under the lock and
 * refreshes only the view groups the set bits cover.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Attendee;
import me.daldelia.telnovel.data.model.entities.Booking;
import me.daldelia.telnovel.data.model.entities.Buyer;
import me.daldelia.telnovel.data.model.entities.Channel;
import me.daldelia.telnovel.data.model.entities.Rsvp;
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundViewModel;

public class ActivityBookingRefundBindingImpl extends ActivityBookingRefundBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns views that have ids but no bound expressions to fixed slots 10 to 15 of the
        // 16-slot array filled by mapBindings; the private constructor casts those slots to the
        // layout's containers, edit text and scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.activityBookings, 11);
        sViewsWithIds.put(R.id.bookingView, 12);
        sViewsWithIds.put(R.id.et_refund_message, 13);
        sViewsWithIds.put(R.id.amountBrief, 14);
        sViewsWithIds.put(R.id.ll_refundCancelButtons, 15);
    }
    /**
     * Click listener with source id 2, which _internalCallbackOnClick routes to the refund action;
     * it is attached to btnRefund only on a full refresh (bit 0x4).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Click listener with source id 1, routed to the cancel action and attached to btnCancel on a
     * full refresh.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback18;

    public ActivityBookingRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns a 16-slot array indexed by slot
        // number; the private constructor then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBookingRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the loading LiveData
        // registered in executeBindings, is tracked.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Clears the tags on the bound views once they have been located by mapBindings.
        this.amount.setTag(null);
        this.attendeeName.setTag(null);
        this.attendeeProfileImage.setTag(null);
        this.bookingBrief.setTag(null);
        this.bookingChannel.setTag(null);
        this.bookingRefund.setTag(null);
        this.btnCancel.setTag(null);
        this.btnRefund.setTag(null);
        this.buyerDescription.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 2);
        mCallback18 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the views and click listeners are set even if setVm is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2 bit: 0x4 falls inside
                // both the 0x7 and 0x6 masks in executeBindings, so a full refresh already covers
                // those groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use; a non-zero value means some
            // change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the vm variable id, the same id setVm reports to notifyPropertyChanged; any
        // other id returns false to tell the caller this layout does not declare it.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read the booking and re-register the loading
            // LiveData of the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; it is registered by updateLiveDataRegistration(0,
        // ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        // Only fieldId 0 sets the loading bit and reports a change; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one synchronized block means a change that arrives
            // during the bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBookingBuyerLastName = null;
        MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
        java.lang.String vmBookingAttendeeLastName = null;
        int vmBookingRsvpType = 0;
        java.lang.String androidStringsTxtCheckinBuyerNameVmBookingBuyerFirstNameVmBookingBuyerLastName = null;
        RefundViewModel vm = mVm;
        int vmLoadingVisibilitySafeUnbox = 0;
        java.lang.String vmBookingBuyerFirstName = null;
        Booking vmBooking = null;
        java.lang.String vmBookingAttendeeFirstName = null;
        java.lang.String vmBookingChannelName = null;
        int vmBookingChannelViewVISIBLEViewGONE = 0;
        Channel vmBookingChannel = null;
        java.lang.String androidStringsTxtCheckinAttendeeNameVmBookingAttendeeFirstNameVmBookingAttendeeLastName = null;
        int vmBookingBuyerViewVISIBLEViewGONE = 0;
        Buyer vmBookingBuyer = null;
        Rsvp vmBookingRsvp = null;
        Attendee vmBookingAttendee = null;

        // All three bits need the loading value, but only 0x2 or 0x4 (mask 0x6) re-read the
        // booking, so a loading-only change (0x1) skips the booking lookups.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm.booking
                    vmBooking = vm.getBooking();
                }

                // Each link from booking to buyer, channel, attendee and rsvp is null-checked, so
                // a missing link leaves its strings null and the rsvp type 0 instead of throwing.
                if (vmBooking != null) {
                    // read vm.booking.buyer
                    vmBookingBuyer = vmBooking.getBuyer();
                    // read vm.booking.channel
                    vmBookingChannel = vmBooking.getChannel();
                    // read vm.booking.attendee
                    vmBookingAttendee = vmBooking.getAttendee();
                    // read vm.booking.rsvp
                    vmBookingRsvp = vmBooking.getRsvp();
                }

                if (vmBookingBuyer != null) {
                    // read vm.booking.buyer.lastName
                    vmBookingBuyerLastName = vmBookingBuyer.getLastName();
                    // read vm.booking.buyer.firstName
                    vmBookingBuyerFirstName = vmBookingBuyer.getFirstName();
                }
                if (vmBookingBuyer != null) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if (vmBookingChannel != null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (vmBookingChannel != null) {
                    // read vm.booking.channel.name
                    vmBookingChannelName = vmBookingChannel.getName();
                }
                if (vmBookingAttendee != null) {
                    // read vm.booking.attendee.firstName
                    vmBookingAttendeeFirstName = vmBookingAttendee.getFirstName();
                    // read vm.booking.attendee.lastName
                    vmBookingAttendeeLastName = vmBookingAttendee.getLastName();
                }

                if (vmBookingRsvp != null) {
                    // read vm.booking.rsvp.type
                    vmBookingRsvpType = vmBookingRsvp.getType();
                }

                // Formats even when the buyer is null, passing null names as arguments; in that
                // case buyerDescription is also made GONE below, so that text is not shown.
                androidStringsTxtCheckinBuyerNameVmBookingBuyerFirstNameVmBookingBuyerLastName = buyerDescription.getResources().getString(R.string.txt_checkin_buyer_name, vmBookingBuyerFirstName, vmBookingBuyerLastName);
                // read vm.booking.buyer != null ? View.VISIBLE : View.GONE
                vmBookingBuyerViewVISIBLEViewGONE = vmBookingBuyer != null ? View.VISIBLE : View.GONE;
                // read vm.booking.channel != null ? View.VISIBLE : View.GONE
                vmBookingChannelViewVISIBLEViewGONE = vmBookingChannel != null ? View.VISIBLE : View.GONE;
                // The attendee name has no matching visibility guard, so a missing attendee still
                // passes null names into this format and the text is shown.
                androidStringsTxtCheckinAttendeeNameVmBookingAttendeeFirstNameVmBookingAttendeeLastName = attendeeName.getResources().getString(R.string.txt_checkin_attendee_name, vmBookingAttendeeFirstName, vmBookingAttendeeLastName);
            }

            if (vm != null) {
                // read vm.loadingVisibility
                vmLoadingVisibility = vm.getLoadingVisibility();
            }
            // Keeps observation tied to the current view model: replacing vm swaps the observed
            // LiveData, and a null vm registers null, which drops the previous subscription.
            updateLiveDataRegistration(0, vmLoadingVisibility);

            // read vm.loadingVisibility.getValue(), 0 when unset
            vmLoadingVisibilitySafeUnbox = ViewDataBinding.safeUnbox(vmLoadingVisibility != null ? vmLoadingVisibility.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The amount, profile image (with the default avatar as fallback), brief and brief
            // colour are handed to BindingsKt adapters that receive the whole booking, which may
            // be null.
            me.daldelia.telnovel.extension.BindingsKt.setRefundAmount(this.amount, vmBooking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendeeName, androidStringsTxtCheckinAttendeeNameVmBookingAttendeeFirstNameVmBookingAttendeeLastName);
            me.daldelia.telnovel.extension.BindingsKt.setBookingImageUrlWithPicasso(this.attendeeProfileImage, vmBooking, androidx.appcompat.content.res.AppCompatResources.getDrawable(attendeeProfileImage.getContext(), R.drawable.ic_account_avatar_default));
            me.daldelia.telnovel.extension.BindingsKt.setBookingBrief(this.bookingBrief, vmBooking);
            me.daldelia.telnovel.extension.BindingsKt.setBookingBriefColor(this.bookingBrief, vmBookingRsvpType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingChannel, vmBookingChannelName);
            this.bookingChannel.setVisibility(vmBookingChannelViewVISIBLEViewGONE);
            this.buyerDescription.setVisibility(vmBookingBuyerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerDescription, androidStringsTxtCheckinBuyerNameVmBookingBuyerFirstNameVmBookingBuyerLastName);
        }
        // Only a full refresh attaches the listeners; the listener objects are final and read mVm
        // at click time, so attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCancel.setOnClickListener(mCallback18);
            this.btnRefund.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The progress bar is refreshed for any bit, including a loading-only change.
            this.progressBar.setVisibility(vmLoadingVisibilitySafeUnbox);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.didUserClickedRefundBtn();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.didUserClickedCancelBtn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
