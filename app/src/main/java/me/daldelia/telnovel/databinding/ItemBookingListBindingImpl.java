/*
 * Fills a booking list row from one Booking. The constructor maps the view tree into nine slots,
 * hands seven to the base class, keeps the root and the amount text privately, clears the tags and
 * invalidates so the first pass binds. setBooking and invalidateAll set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings takes and clears the bits, then walks the
 * booking, its rsvp, payment, passes and attendee with a null check at each step. It builds the
 * name line and the pass counter itself and leaves the avatar, background, completion mark, type
 * and amount to BindingsKt adapters.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Payment;
import me.daldelia.telnovel.extension.BindingsKt;

public class ItemBookingListBindingImpl extends ItemBookingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only linearLayout2 has an id without a binding; it takes slot 8, and slots 0 to 7 hold
        // the bound views.
        sViewsWithIds.put(R.id.linearLayout2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemBookingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8; the highest index used in the private constructor is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBookingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: bookingComplete 1, CircleImageView 2, line1 3, line2 4, tvCheckins 5,
        // cardType 6, linearLayout2 8; the root at 0 and the amount text at 7 are kept as private
        // fields.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the markers that were used to locate bound views, so they do not remain as view
        // tags.
        this.CircleImageView.setTag(null);
        this.bookingComplete.setTag(null);
        this.cardType.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCheckins.setTag(null);
        // Tags the root with this holder so that bind on the same view can return it.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass fills every view even with no booking
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 alone; the 0x3 mask in executeBindings still
                // refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is booking, the same id used with notifyPropertyChanged; other ids return false so
        // the caller knows the variable does not belong here.
        if (1 == variableId) {
            setBooking((me.daldelia.telnovel.data.model.entities.Booking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBooking(@Nullable me.daldelia.telnovel.data.model.entities.Booking Booking) {
        // The value is stored first, then bit 0x1 makes executeBindings read it again.
        this.mBooking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during binding set fresh bits and trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCheckinsAndroidStringTxtBookingItemPasscounterTvCheckinsCheckInsPassCount = null;
        me.daldelia.telnovel.data.model.entities.Booking booking = mBooking;
        int tvCheckinsCheckIns = 0;
        java.util.List<me.daldelia.telnovel.data.model.entities.Pass> bookingPasses = null;
        int tvCheckinsPassCount = 0;
        me.daldelia.telnovel.data.model.entities.Price mboundView7RsvpPaymentPrice = null;
        java.lang.String line1AttendeeFirstNameAttendeeLastName = null;
        me.daldelia.telnovel.data.model.entities.Attendee bookingAttendee = null;
        me.daldelia.telnovel.data.model.entities.Rsvp bookingRsvp = null;

        // Either the booking bit or the invalidate-all bit recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null booking leaves rsvp, passes and attendee null and check-ins at 0. The
                // pass count is the list size, or 0 for a null list, and the counter passes
                // check-ins first, so 2 check-ins of 4 passes give (2, 4). The name line joins
                // first and last name with one space through String.format, which writes the word
                // null for a missing part, so a null attendee yields "null null".
                if (booking != null) {
                    // read booking.rsvp
                    bookingRsvp = booking.getRsvp();
                    // read booking.checkIns
                    tvCheckinsCheckIns = booking.getCheckIns();
                    // read booking.passes
                    bookingPasses = booking.getPasses();
                    // read booking.attendee
                    bookingAttendee = booking.getAttendee();
                }


                // read booking.passes.size()
                tvCheckinsPassCount = (bookingPasses != null) ? bookingPasses.size() : 0;

                // read booking.attendee.firstName
                java.lang.String attendeeFirstName = (bookingAttendee != null) ? bookingAttendee.getFirstName() : null;
                // read booking.attendee.lastName
                java.lang.String attendeeLastName = (bookingAttendee != null) ? bookingAttendee.getLastName() : null;

                // Payment is read only through a non-null rsvp, and its price only through a
                // non-null payment, so a booking without either binds a null amount.
                Payment bookingRsvpPayment = null;
                if (bookingRsvp != null) {
                    // read booking.rsvp.payment
                    bookingRsvpPayment = bookingRsvp.getPayment();
                }
                // read booking.rsvp.payment.price
                mboundView7RsvpPaymentPrice = (bookingRsvpPayment != null) ? bookingRsvpPayment.getPrice() : null;


                // read @string/txt_booking_item_passcounter
                tvCheckinsAndroidStringTxtBookingItemPasscounterTvCheckinsCheckInsPassCount = tvCheckins.getResources().getString(me.daldelia.telnovel.R.string.txt_booking_item_passcounter, tvCheckinsCheckIns, tvCheckinsPassCount);


                // attendee full name
                line1AttendeeFirstNameAttendeeLastName = java.lang.String.format("%s %s",
                    attendeeFirstName, attendeeLastName);
        }
        // Views are written under the same mask, so they always receive the values just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar adapter receives the whole booking plus the default avatar drawable, and
            // the completion and background adapters also receive the booking itself; all of them
            // are called with null when no booking is set.
            BindingsKt.setBookingImageUrlWithPicasso(this.CircleImageView, booking, AppCompatResources.getDrawable(this.CircleImageView.getContext(), R.drawable.ic_account_avatar_default));
            BindingsKt.isBookingComplete(this.bookingComplete, booking);
            BindingsKt.setBookingBackground(this.cardType, booking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1, line1AttendeeFirstNameAttendeeLastName);
            // The type adapter reads the rsvp directly, while the amount adapter gets only the
            // price extracted above.
            BindingsKt.setBookingType(this.line2, bookingRsvp);
            BindingsKt.setBookingAmount(this.mboundView7, mboundView7RsvpPaymentPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckins, tvCheckinsAndroidStringTxtBookingItemPasscounterTvCheckinsCheckInsPassCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): booking
        flag 1 (0x2L): null
    flag mapping end*/
}
