/*
 * Fills a channel-filter list row from one ChannelFilterType. The constructor maps the view tree
 * into six slots, passes five views to the base class, keeps the root privately, clears the tags
 * and invalidates so the first pass binds. setChannelFilter and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * bits, reads the filter once, and sets the profile image, the counter text and the name. Only
 * setter calls or invalidateAll cause updates, because no observable fields are tracked.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.extension.BindingsKt;

public class ItemChannelFilterListBindingImpl extends ItemChannelFilterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // linearLayout2 at slot 4 and iv_check at slot 5 have ids but no bindings; slots 0 to 3
        // hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.iv_check, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChannelFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, covering every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChannelFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: channelProfileImage 1, tvFilterName 2, tvBookingCount 3, linearLayout2 4,
        // ivCheck 5; the root at 0 stays private.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the markers that were used to locate bound views, so they do not remain as view
        // tags.
        this.channelProfileImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBookingCount.setTag(null);
        this.tvFilterName.setTag(null);
        // Tags the root with this holder, so bind on the same view can return it.
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills the views even with no filter set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 alone; the 0x3 mask in executeBindings still
                // refreshes everything.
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
        // Id 4 is channelFilter, matching notifyPropertyChanged(4); other ids return false.
        if (4 == variableId) {
            setChannelFilter((me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannelFilter(@Nullable me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType ChannelFilter) {
        // The value is stored first, then bit 0x1 makes executeBindings read it again.
        this.mChannelFilter = ChannelFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // Snapshot and clear under the lock, so a change made during binding sets fresh bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelFilterName = null;
        java.lang.String channelFilterProfileImageUrl = null;
        int channelFilterBookingsCount = 0;
        java.lang.String tvBookingCountAndroidStringTxtBookingCounterTvBookingCountChannelFilterCheckinsCountChannelFilterBookingsCount = null;
        me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType channelFilter = mChannelFilter;
        int tvBookingCountChannelFilterCheckinsCount = 0;
        java.lang.String tvFilterNameChannelFilterName = null;

        // Either the filter bit or the invalidate-all bit recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null filter leaves the name and image URL null and both counts 0. The counter
                // passes check-ins first and bookings second, so 1 check-in of 6 bookings gives
                // (1, 6), and a null filter gives (0, 0).
                if (channelFilter != null) {
                    // read channelFilter.name
                    channelFilterName = channelFilter.getName();
                    // read channelFilter.bookingsCount
                    channelFilterBookingsCount = channelFilter.getBookingsCount();
                    // read channelFilter.profileImageUrl
                    channelFilterProfileImageUrl = channelFilter.getProfileImageUrl();
                    // read channelFilter.checkinsCount
                    tvBookingCountChannelFilterCheckinsCount = channelFilter.getCheckinsCount();
                }


                // read @string/txt_booking_counter
                tvBookingCountAndroidStringTxtBookingCounterTvBookingCountChannelFilterCheckinsCountChannelFilterBookingsCount = tvBookingCount.getResources().getString(me.daldelia.telnovel.R.string.txt_booking_counter, Integer.valueOf(tvBookingCountChannelFilterCheckinsCount), Integer.valueOf(channelFilterBookingsCount));
                // The name reaches the filter-name text unchanged, null included.
                tvFilterNameChannelFilterName = channelFilterName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image adapter gets the URL as read, possibly null, with the default avatar
            // drawable as its third argument.
            BindingsKt.loadImageUrlWithPicasso(this.channelProfileImage, channelFilterProfileImageUrl, AppCompatResources.getDrawable(this.channelProfileImage.getContext(), R.drawable.ic_account_avatar_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookingCount, tvBookingCountAndroidStringTxtBookingCounterTvBookingCountChannelFilterCheckinsCountChannelFilterBookingsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterName, tvFilterNameChannelFilterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
