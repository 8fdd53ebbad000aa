/*
 * Fills the city picker row and routes its tap to the view model. setCity and setVm store their
 * value and set a dirty bit before requesting a rebind: 0x1 for the city, 0x2 for the view model
 * and 0x4 from invalidateAll. executeBindings copies and clears these bits and refreshes only what
 * they cover. The click listener is wired once and looks up the current city and view model at
 * click time, so later setter calls need no rewiring.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.City;
import me.daldelia.telnovel.data.model.entities.Country;
import me.daldelia.telnovel.extension.BindingsKt;
import me.daldelia.telnovel.generated.callback.OnClickListener;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel;

public class ItemCityPickerListBindingImpl extends ItemCityPickerListBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // listeners
  private final View.OnClickListener mCallback7;

  // state
  private long mDirtyFlags = -1L;

  public ItemCityPickerListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are mapped: index 0 is the LinearLayout root, 1 the image, 2 the first text line
    // and 3 the second.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCityPickerListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.CircleImageView.setTag(null);
    this.line1.setTag(null);
    this.line2.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Both refresh blocks in executeBindings and the listener setup check 0x4, so a full
        // invalidate redraws everything and reattaches the click listener.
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
    // 5 and 11 are the ids for city and vm, matching the notifyPropertyChanged calls in the
    // setters; unknown ids return false.
    if (5 == variableId) {
      setCity((City) variable);
    }
    else if (11 == variableId) {
      setVm((PickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCity(@Nullable City City) {
    this.mCity = City;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable PickerViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // No view shows the view model, so a change that sets only 0x2 matches neither mask in
      // executeBindings. Only the stored field changes, and the click handler reads it later.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    City City = mCity;
    PickerViewModel Vm = mVm;
    Country cityGetCountry = null;
    String cityGetCoverUrl = null;
    String cityGetName = null;
    String cityGetCountrygetName = null;

    // 0x5 means a new city or a full invalidate. For example, a City whose country is null still
    // yields its cover URL and name, but the second line gets null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (City != null) {
        // read city.coverUrl
        cityGetCoverUrl = City.getCoverUrl();
        // read city.name
        cityGetName = City.getName();
        // read city.country
        cityGetCountry = City.getCountry();
      }

      // read city.country.name
      cityGetCountrygetName = (cityGetCountry != null) ? cityGetCountry.getName() : null;
    }
    // The listener is attached only on a full invalidate, first triggered by the constructor; a
    // later setCity sets only 0x1 and leaves the listener in place.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The default avatar drawable is handed over with the cover URL, which is null when no city
      // is set.
      BindingsKt.loadImageUrlWithPicasso(this.CircleImageView, cityGetCoverUrl, AppCompatResources.getDrawable(this.CircleImageView.getContext(), R.drawable.ic_account_avatar_default));
      TextViewBindingAdapter.setText(this.line1, cityGetName);
      TextViewBindingAdapter.setText(this.line2, cityGetCountrygetName);
    }
  }

  /**
   * sourceId is not checked because this binding creates a single callback, with id 1. Fields are
   * read at click time, so the latest setter values apply. A null city is still passed to
   * didUserSelectCity, while a null view model skips the call.
   */
  @Override
  public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
    // localize variables for thread safety
    // city
    City City = mCity;
    // vm != null
    boolean vmNotNull = false;
    // vm
    PickerViewModel Vm = mVm;

    vmNotNull = (Vm) != (null);
    if (vmNotNull) {
      Vm.didUserSelectCity(City);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
