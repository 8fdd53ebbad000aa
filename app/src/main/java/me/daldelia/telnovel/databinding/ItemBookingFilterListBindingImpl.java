/*
 * Fills a booking-filter list row from one BookingFilterType. The constructor maps the view tree
 * into eight slots, picks views out by index, clears their tags and invalidates so the first pass
 * binds. setBookingFilter and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits, reads the filter once, and
 * pushes the values to the views through BindingsKt adapters and TextViewBindingAdapter. No
 * observable fields are tracked, so only setter calls or invalidateAll cause updates.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.extension.BindingsKt;

public class ItemBookingFilterListBindingImpl extends ItemBookingFilterListBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bindings, keyed to their slot: linearLayout2 at 6 and
        // iv_check at 7, while slots 0 to 5 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.iv_check, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBookingFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers slots 0 to 7, and every index used in the private constructor must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBookingFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: cardType 1, tvFilterName 3, tvBookingCount 4,
        // tvAbout 5, linearLayout2 6, ivCheck 7; the root at 0 and the price text at 2 are kept as
        // private fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the markers that were used to find bound views, so they do not remain as view
        // tags.
        this.cardType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAbout.setTag(null);
        this.tvBookingCount.setTag(null);
        this.tvFilterName.setTag(null);
        // Tags the root with this holder, so a later bind on the same view can return it.
        setRootTag(root);
        // Marks all values dirty, so the first executeBindings fills the views even before a
        // filter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit 0x2 alone; this still
                // refreshes every view because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is owed, including the initial all-ones value set before
        // the constructor runs.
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
        // Id 2 is bookingFilter, the same id used with notifyPropertyChanged; any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setBookingFilter((me.daldelia.telnovel.data.model.entities.filter.BookingFilterType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookingFilter(@Nullable me.daldelia.telnovel.data.model.entities.filter.BookingFilterType BookingFilter) {
        // The value is stored first; dirty bit 0x1 then tells executeBindings to read it again.
        this.mBookingFilter = BookingFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners about id 2, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvBookingCountAndroidStringTxtBookingCounterTvBookingCountBookingsCountCheckinsCount = null;
        int tvBookingCountBookingsCount = 0;
        me.daldelia.telnovel.data.model.entities.filter.BookingFilterType bookingFilter = mBookingFilter;
        int tvBookingCountCheckinsCount = 0;
        int cardTypeTypeE = 0;
        java.lang.String tvAboutAbout = null;
        me.daldelia.telnovel.data.model.entities.Price mboundView2BookingFilterPrice = null;
        java.lang.String tvFilterNameName = null;

        // Mask 0x3 covers both the filter bit and the invalidate-all bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null filter leaves the type and both counts at 0 and the texts and price null.
                // The counter is then formatted with check-ins first and bookings second, so 3
                // check-ins out of 5 bookings pass (3, 5), and a null filter passes (0, 0).
                if (bookingFilter != null) {
                    // read bookingFilter.bookingsCount
                    tvBookingCountBookingsCount = bookingFilter.getBookingsCount();
                    // read bookingFilter.about
                    tvAboutAbout = bookingFilter.getAbout();
                    // read bookingFilter.type
                    cardTypeTypeE = bookingFilter.getType();
                    // read bookingFilter.name
                    tvFilterNameName = bookingFilter.getName();
                    // read bookingFilter.price
                    mboundView2BookingFilterPrice = bookingFilter.getPrice();
                    // read bookingFilter.checkinsCount
                    tvBookingCountCheckinsCount = bookingFilter.getCheckinsCount();
                }


                // read @string/txt_booking_counter
                tvBookingCountAndroidStringTxtBookingCounterTvBookingCountBookingsCountCheckinsCount = tvBookingCount.getResources().getString(me.daldelia.telnovel.R.string.txt_booking_counter, Integer.valueOf(tvBookingCountCheckinsCount), Integer.valueOf(tvBookingCountBookingsCount));
        }
        // Views are updated only under the same mask, so they always receive the values computed
        // just above.
        if ((dirtyFlags & 0x3L) != 0) {

            // The int type and the price go to BindingsKt adapters, which set the card background
            // and the amount text; the three text views are set directly.
            BindingsKt.setBookingBackground(this.cardType, cardTypeTypeE);
            BindingsKt.setBookingAmount(this.mboundView2, mboundView2BookingFilterPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAbout, tvAboutAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookingCount, tvBookingCountAndroidStringTxtBookingCounterTvBookingCountBookingsCountCheckinsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterName, tvFilterNameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
