/*
 * Binds one venue row of a picker list: a round logo image and two text lines are filled from a
 * Venue, and a tap anywhere on the row hands that venue to the PickerViewModel. Setting vm or
 * venue stores the value, raises a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock and touches only the views whose inputs
 * changed. The row click goes through the shared OnClickListener with source id 1, and vm and
 * venue are read at the moment of the tap.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVenuePickerListBindingImpl extends ItemVenuePickerListBinding implements me.daldelia.telnovel.generated.callback.OnClickListener.Listener {

    /**
     * Both lookups are null because this layout has no included layouts and no views found by id,
     * so mapBindings locates all four views by their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemVenuePickerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: slot 0 is the root LinearLayout, slot 1 the
        // image, and slots 2 and 3 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVenuePickerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags only marked the views for mapBindings, and they are cleared once the fields
        // hold the views.
        this.CircleImageView.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new me.daldelia.telnovel.generated.callback.OnClickListener(this, 1);
        // Raises the initial bit so that the first binding pass attaches the click listener even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4. Because 0x4 & 0x6 is nonzero, a full invalidate
                // also rereads the venue fields in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // 11 and 10 are the variable ids for vm and venue. Any other id returns false, which tells
        // the caller the variable is not used by this layout.
        if (11 == variableId) {
            setVm((me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel) variable);
        }
        else if (10 == variableId) {
            setVenue((me.daldelia.telnovel.data.model.entities.Venue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No binding in executeBindings tests bit 0x1, since vm is read only when a click
            // happens, but the setter still schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setVenue(@Nullable me.daldelia.telnovel.data.model.entities.Venue Venue) {
        this.mVenue = Venue;
        synchronized(this) {
            // Bit 0x2 is covered by the 0x6 mask, so a new venue refreshes the image and both text
            // lines.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during binding
        // raises its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String venueLogoUrl = null;
        me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel vm = mVm;
        java.lang.String venueAddress = null;
        me.daldelia.telnovel.data.model.entities.Venue venue = mVenue;
        java.lang.String venueName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null venue, all three values stay null and are still pushed to the views,
                // which blanks the row.
                if (venue != null) {
                    // read venue.logoUrl
                    venueLogoUrl = venue.getLogoUrl();
                    // read venue.name
                    venueName = venue.getName();
                    // read venue.address
                    venueAddress = venue.getAddress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.daldelia.telnovel.extension.BindingsKt.loadImageUrlWithPicasso(this.CircleImageView, venueLogoUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1, venueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line2, venueAddress);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel vm = mVm;
        // venue
        me.daldelia.telnovel.data.model.entities.Venue venue = mVenue;



        vmJavaLangObjectNull = (vm) != (null);
        // If vm is null the tap is ignored. A null venue is passed on as it is.
        if (vmJavaLangObjectNull) {



            vm.didUserSelectVenue(venue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): venue
        flag 2 (0x4L): null
    flag mapping end*/
}
