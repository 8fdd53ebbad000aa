/*
 * Binds a BookingsCheckInViewModel to the check-in layout. It keeps a bit set of what changed and,
 * on each rebind, reads only the model properties behind those bits and pushes them into the
 * views. setVm raises bit 0x4 and invalidateAll raises 0x8. The model's two LiveData values, total
 * check-ins and loading visibility, raise 0x1 and 0x2 through onFieldChange. executeBindings
 * copies and clears the bits under a lock, then tests masks 0xc, 0xd and 0xe to pick which groups
 * to recompute. Five click listeners are routed by numeric id through _internalCallbackOnClick to
 * whatever model is current at click time.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel;

public class ActivityBookingCheckinBindingImpl extends ActivityBookingCheckinBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0–16 hold bound views, so the id-only views take 17–20, which gives the 21-entry
        // array built in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.activityBookings, 18);
        sViewsWithIds.put(R.id.bookingView, 19);
        sViewsWithIds.put(R.id.ll_acceptCancelButtons, 20);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * mboundView13 (slot 13) is the plus stepper image and mboundView11 (slot 11) the minus one;
     * neither is exposed by the parent type, so they are held here.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: 28 is 1
     * (channels button), 29 is 2 (minus), 30 is 3 (plus), 31 is 4 (cancel), 32 is 5 (confirm).
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the root tree and fills the 21-entry array, finding bound views by their
     * tags and the rest through sViewsWithIds.
     */
    public ActivityBookingCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityBookingCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched LiveData slots: slot 0 is totalCheckInsCount and slot 1 is
        // loadingVisibility. Array indices follow the layout's binding order; for example, slot 0
        // is the root ConstraintLayout and slot 18 the RelativeLayout.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            );
        // Clears the binding tags that mapBindings used to find these views; the root instead gets
        // its own tag from setRootTag.
        this.attendeeName.setTag(null);
        this.attendeeProfileImage.setTag(null);
        this.bookingBrief.setTag(null);
        this.bookingChannel.setTag(null);
        this.bookingCheckin.setTag(null);
        this.bookingComplete.setTag(null);
        this.bookingDescription.setTag(null);
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.buyerDescription.setTag(null);
        this.channelsBtn.setTag(null);
        this.checkinCounter.setTag(null);
        this.llBookingSelectorLayout.setTag(null);
        this.llStapper.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 3);
        mCallback28 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        mCallback32 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 5);
        mCallback31 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 4);
        mCallback29 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; the click listeners are attached in that pass because bit
        // 0x8 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 is part of every mask executeBindings tests
                // (0xf, 0xc, 0xd, 0xe) and so alone forces a full recompute and re-attaches the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is left over from setVm, invalidateAll or a LiveData change;
     * executeBindings resets the field to 0.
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

    /**
     * Lets generic code set the model by variable id. Any other id is ignored and reported by
     * returning false, and a wrong object type for id 11 fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "vm" variable
        if (11 == variableId) {
            setVm((BookingsCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable BookingsCheckInViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new model recomputes every group of values.
            mDirtyFlags |= 0x4L;
        }
        // Announces the vm change to property listeners; requestRebind schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match those passed to updateLiveDataRegistration in executeBindings; returning
        // true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalCheckInsCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTotalCheckInsCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalCheckInsCount, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 alone matches only masks 0xf and 0xd, so a count change refreshes the
                    // counter text and stepper states while booking details stay as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 alone matches only 0xf and 0xe, so just the progress bar visibility is
                    // updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then clears under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default. When vm or a nested entity is null, the views receive
        // null text, false flags and 0 counts.
        java.lang.String vmBookingBuyerLastNameVmBookingBuyerFirstNameBuyerDescriptionResourcesGetStringRStringTxtCheckinBuyerNameVmBookingBuyerFirstNameVmBookingBuyerLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTotalCheckInsCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoadingVisibility = null;
        java.lang.String vmRsvpAbout = null;
        me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel vm = mVm;
        java.lang.String vmChannelName = null;
        int vmVmLoadingVisibilityGetValue = 0;
        boolean vmIsBookingCompletedOrRefunded = false;
        int vmIsBookingCompletedOrRefundedViewGONEViewVISIBLE = 0;
        boolean vmIsBookingRefundable = false;
        int vmIsBookingRefundableChannelsBtnVISIBLEChannelsBtnGONE = 0;
        me.daldelia.telnovel.data.model.entities.Buyer vmBookingBuyer = null;
        me.daldelia.telnovel.data.model.entities.Rsvp vmRsvp = null;
        int vmRsvpType = 0;
        int bookingCompleteViewVISIBLEBookingCompleteViewGONE = 0;
        boolean vmIsBookingCancelled = false;
        int vmCheckedInCount = 0;
        int bookingChannelVISIBLEBookingChannelGONE = 0;
        int vmVmTotalCheckInsCountGetValue = 0;
        me.daldelia.telnovel.data.model.entities.Attendee vmAttendee = null;
        int buyerDescriptionVISIBLEBuyerDescriptionGONE = 0;
        java.lang.String bookingComplete1TxtCheckinComplete = null;
        java.lang.String checkinCounterResourcesGetStringRStringTxtChannelItemPasscounterVmTotalCheckInsCountGetValue = null;
        me.daldelia.telnovel.data.model.entities.Booking vmBooking = null;
        java.lang.String attendeeNameResourcesGetStringRStringTxtCheckinAttendeeNameVmAttendeeFirstNameVmAttendeeLastName = null;
        java.lang.String vmBookingBuyerLastName = null;
        java.lang.String vmBookingBuyerFirstName = null;
        java.lang.String vmAttendeeFirstName = null;
        java.lang.String vmAttendeeLastName = null;
        me.daldelia.telnovel.data.model.entities.Channel vmBookingChannel = null;

        // 0xf is the union of the four source bits; with none of them set, no model value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a new vm, a count change or a full refresh. The booking and checked-in
            // count are read here because the stepper writes under the same mask need them.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.booking
                        vmBooking = vm.getBooking();
                        // read vm.totalCheckInsCount
                        vmTotalCheckInsCount = vm.getTotalCheckInsCount();
                        // read vm.checkedInCount
                        vmCheckedInCount = vm.getCheckedInCount();
                    }
                    // Points slot 0 at the current LiveData, or clears it when vm is null, so
                    // later value changes reach onFieldChange as slot 0.
                    updateLiveDataRegistration(0, vmTotalCheckInsCount);

                    // Booking-derived text is rebuilt only for a new vm or a full refresh, since a
                    // count change cannot alter the booking.
                    if ((dirtyFlags & 0xcL) != 0) {

                            // Each level of the booking graph is null-checked, so a missing buyer,
                            // channel, rsvp or attendee only leaves that part at its default.
                            if (vmBooking != null) {
                                // read vm.booking.buyer
                                vmBookingBuyer = vmBooking.getBuyer();
                                // read vm.booking.channel
                                vmBookingChannel = vmBooking.getChannel();
                                // read vm.booking.rsvp
                                vmRsvp = vmBooking.getRsvp();
                                // read vm.booking.attendee
                                vmAttendee = vmBooking.getAttendee();
                            }


                            if (vmBookingBuyer != null) {
                                // read vm.booking.buyer.lastName
                                vmBookingBuyerLastName = vmBookingBuyer.getLastName();
                                // read vm.booking.buyer.firstName
                                vmBookingBuyerFirstName = vmBookingBuyer.getFirstName();
                            }

                        if((dirtyFlags & 0xcL) != 0) {
                            if(vmBookingBuyer != null) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        if((dirtyFlags & 0xcL) != 0) {
                            if(vmBookingChannel != null) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

                            if (vmBookingChannel != null) {
                                // read vm.booking.channel.name
                                vmChannelName = vmBookingChannel.getName();
                            }

                            if (vmRsvp != null) {
                                // read vm.booking.rsvp.type
                                vmRsvpType = vmRsvp.getType();
                                // read vm.booking.rsvp.about
                                vmRsvpAbout = vmRsvp.getAbout();
                            }

                            if (vmAttendee != null) {
                                // read vm.booking.attendee.firstName
                                vmAttendeeFirstName = vmAttendee.getFirstName();
                                // read vm.booking.attendee.lastName
                                vmAttendeeLastName = vmAttendee.getLastName();
                            }


                            // The format call runs even when buyer is null, passing null names;
                            // buyerDescription is then hidden by the visibility computed just
                            // below.
                            vmBookingBuyerLastNameVmBookingBuyerFirstNameBuyerDescriptionResourcesGetStringRStringTxtCheckinBuyerNameVmBookingBuyerFirstNameVmBookingBuyerLastName = this.buyerDescription.getResources().getString(R.string.txt_checkin_buyer_name, vmBookingBuyerFirstName, vmBookingBuyerLastName);
                            // read vm.booking.buyer != null ? View.VISIBLE : View.GONE
                            buyerDescriptionVISIBLEBuyerDescriptionGONE = ((vmBookingBuyer) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                            // read vm.booking.channel != null ? View.VISIBLE : View.GONE
                            bookingChannelVISIBLEBookingChannelGONE = ((vmBookingChannel) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                            // Same pattern for the attendee: missing names are passed as null into
                            // txt_checkin_attendee_name.
                            attendeeNameResourcesGetStringRStringTxtCheckinAttendeeNameVmAttendeeFirstNameVmAttendeeLastName = this.attendeeName.getResources().getString(R.string.txt_checkin_attendee_name, vmAttendeeFirstName, vmAttendeeLastName);
                    }


                    // read vm.totalCheckInsCount.getValue()
                    vmVmTotalCheckInsCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTotalCheckInsCount != null ? vmTotalCheckInsCount.getValue() : null);
                    // With no vm or an unset LiveData, safeUnbox above yields 0, so the counter
                    // string is formatted with 0 rather than failing.
                    checkinCounterResourcesGetStringRStringTxtChannelItemPasscounterVmTotalCheckInsCountGetValue = this.checkinCounter.getResources().getString(R.string.txt_channel_item_passcounter, vmVmTotalCheckInsCountGetValue);
            }

            // 0xc covers a new vm or a full refresh. Without a model all three status checks stay
            // false, so the booking is treated as open: confirm shown, refund button hidden.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.isBookingCompletedOrRefunded()
                        vmIsBookingCompletedOrRefunded = vm.isBookingCompletedOrRefunded();
                        // read vm.isBookingCancelled()
                        vmIsBookingCancelled = vm.isBookingCancelled();
                        // read vm.isBookingRefundable()
                        vmIsBookingRefundable = vm.isBookingRefundable();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(vmIsBookingCompletedOrRefunded) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(vmIsBookingCancelled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(vmIsBookingRefundable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.isBookingCompletedOrRefunded() ? View.VISIBLE : View.GONE
                    bookingCompleteViewVISIBLEBookingCompleteViewGONE = ((vmIsBookingCompletedOrRefunded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isBookingCompletedOrRefunded() ? View.GONE : View.VISIBLE
                    vmIsBookingCompletedOrRefundedViewGONEViewVISIBLE = ((vmIsBookingCompletedOrRefunded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.isBookingCancelled() ? R.string.txt_booking_already_refunded : R.string.txt_checkin_complete
                    bookingComplete1TxtCheckinComplete = ((vmIsBookingCancelled) ? (this.bookingComplete.getResources().getString(R.string.txt_booking_already_refunded)) : (this.bookingComplete.getResources().getString(R.string.txt_checkin_complete)));
                    // read vm.isBookingRefundable() ? View.VISIBLE : View.GONE
                    vmIsBookingRefundableChannelsBtnVISIBLEChannelsBtnGONE = ((vmIsBookingRefundable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers a new vm, a loading-visibility change or a full refresh; slot 1 is
            // re-pointed here the same way slot 0 is above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.loadingVisibility
                        vmLoadingVisibility = vm.getLoadingVisibility();
                    }
                updateLiveDataRegistration(1, vmLoadingVisibility);


                    // read vm.loadingVisibility.getValue()
                    vmVmLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibility != null ? vmLoadingVisibility.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // This write block mirrors the 0xc read block, so these views are touched only when
            // their inputs could have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendeeName, attendeeNameResourcesGetStringRStringTxtCheckinAttendeeNameVmAttendeeFirstNameVmAttendeeLastName);
            // The default avatar drawable is handed to the helper together with the booking for
            // when no image is shown.
            me.daldelia.telnovel.extension.BindingsKt.setBookingImageUrlWithPicasso(this.attendeeProfileImage, vmBooking, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.attendeeProfileImage.getContext(), R.drawable.ic_account_avatar_default));
            me.daldelia.telnovel.extension.BindingsKt.setBookingBrief(this.bookingBrief, vmBooking);
            // bookingBrief gets its text and colour from separate helpers; the rsvp type passed is
            // 0 when the booking or its rsvp is null.
            me.daldelia.telnovel.extension.BindingsKt.setBookingBriefColor(this.bookingBrief, vmRsvpType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingChannel, vmChannelName);
            this.bookingChannel.setVisibility(bookingChannelVISIBLEBookingChannelGONE);
            // The text is the already-refunded string when the booking is cancelled and the
            // check-in-complete string otherwise; it is visible only when the booking is completed
            // or refunded.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingComplete, bookingComplete1TxtCheckinComplete);
            this.bookingComplete.setVisibility(bookingCompleteViewVISIBLEBookingCompleteViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingDescription, vmRsvpAbout);
            // One value drives three views: the confirm button, the selector and the stepper row
            // all hide once the booking is completed or refunded, while bookingComplete appears
            // instead.
            this.btnConfirm.setVisibility(vmIsBookingCompletedOrRefundedViewGONEViewVISIBLE);
            this.buyerDescription.setVisibility(buyerDescriptionVISIBLEBuyerDescriptionGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerDescription, vmBookingBuyerLastNameVmBookingBuyerFirstNameBuyerDescriptionResourcesGetStringRStringTxtCheckinBuyerNameVmBookingBuyerFirstNameVmBookingBuyerLastName);
            this.channelsBtn.setVisibility(vmIsBookingRefundableChannelsBtnVISIBLEChannelsBtnGONE);
            this.llBookingSelectorLayout.setVisibility(vmIsBookingCompletedOrRefundedViewGONEViewVISIBLE);
            this.llStapper.setVisibility(vmIsBookingCompletedOrRefundedViewGONEViewVISIBLE);
        }
        // Listeners are attached only when bit 0x8 is set, not on vm changes, because they look up
        // the model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCancel.setOnClickListener(mCallback31);
            this.btnConfirm.setOnClickListener(mCallback32);
            this.channelsBtn.setOnClickListener(mCallback28);
            this.mboundView11.setOnClickListener(mCallback29);
            this.mboundView13.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinCounter, checkinCounterResourcesGetStringRStringTxtChannelItemPasscounterVmTotalCheckInsCountGetValue);
            // The minus state depends only on the live total. The plus state also takes the
            // booking and checked-in count, which is why those are read under mask 0xd.
            me.daldelia.telnovel.extension.BindingsKt.setMinusStepperButtonEnabled(this.mboundView11, vmVmTotalCheckInsCountGetValue);
            me.daldelia.telnovel.extension.BindingsKt.setPlusStepperButtonEnabled(this.mboundView13, vmBooking, vmVmTotalCheckInsCountGetValue, vmCheckedInCount);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The LiveData value is used as a visibility constant directly; an unset value unboxes
            // to 0, which is View.VISIBLE, so the bar shows until the model posts another value.
            this.progressBar.setVisibility(vmVmLoadingVisibilityGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor.
        switch(sourceId) {
            // Plus stepper image (mboundView13).
            case 3: {
                // localize variables for thread safety
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The model is copied to a local and null-checked, so a click before setVm, or
                // after it is set to null, does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedOnPlusBtn();
                }
                break;
            }
            // Channels button, shown only for refundable bookings, starts the refund flow.
            case 1: {
                // localize variables for thread safety
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedRefundBtn();
                }
                break;
            }
            // Confirm button; the clicked view is passed on to the model.
            case 5: {
                // localize variables for thread safety
                // getVm()
                me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel vm = getVm();
                // getVm() != null
                boolean getVmJavaLangObjectNull = false;



                getVmJavaLangObjectNull = (vm) != (null);
                if (getVmJavaLangObjectNull) {


                    vm.didUserClickedConfirmBtn(callbackArg_0);
                }
                break;
            }
            // Minus stepper image (mboundView11).
            case 2: {
                // localize variables for thread safety
                // vm
                me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.didUserClickedOnMinusBtn();
                }
                break;
            }
            // Cancel button; like confirm, it hands the clicked view to the model.
            case 4: {
                // localize variables for thread safety
                // getVm()
                me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel vm = getVm();
                // getVm() != null
                boolean getVmJavaLangObjectNull = false;



                getVmJavaLangObjectNull = (vm) != (null);
                if (getVmJavaLangObjectNull) {


                    vm.didUserClickedCancelBtn(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.totalCheckInsCount
        flag 1 (0x2L): vm.loadingVisibility
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.booking.channel != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.booking.channel != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.isBookingCompletedOrRefunded() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.isBookingCompletedOrRefunded() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.isBookingRefundable() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.isBookingRefundable() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.isBookingCompletedOrRefunded() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): vm.isBookingCompletedOrRefunded() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): vm.booking.buyer != null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.booking.buyer != null ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.isBookingCancelled() ? R.string.txt_booking_already_refunded : R.string.txt_checkin_complete
        flag 15 (0x8000L): vm.isBookingCancelled() ? R.string.txt_booking_already_refunded : R.string.txt_checkin_complete
    flag mapping end*/
}
