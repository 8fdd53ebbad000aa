/*
 * Holds the views of the city picker row (a round image and two text lines) plus two bound values:
 * the City shown and the PickerViewModel that handles a tap on the row. Instances come from
 * inflate or bind, and callers then set both values through setCity and setVm. The concrete
 * subclass implements these setters by refreshing the views and by keeping the view model for its
 * click handler.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.City;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemCityPickerListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView CircleImageView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * The City drawn in the row; the subclass also passes it to the view model when the row is
   * tapped.
   */
  @Bindable
  protected City mCity;

  /**
   * Used only when the row is clicked; in the subclass a null view model makes the tap do nothing.
   */
  @Bindable
  protected PickerViewModel mVm;

  protected ItemCityPickerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView CircleImageView, TextView line1, TextView line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CircleImageView = CircleImageView;
    this.line1 = line1;
    this.line2 = line2;
  }

  public abstract void setCity(@Nullable City city);

  @Nullable
  public City getCity() {
    return mCity;
  }

  public abstract void setVm(@Nullable PickerViewModel vm);

  @Nullable
  public PickerViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static ItemCityPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the other root-taking inflate forwards here with the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ItemCityPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityPickerListBinding>inflateInternal(inflater, R.layout.item_city_picker_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no layout params come from a container and the view is returned
   * detached.
   */
  @NonNull
  public static ItemCityPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCityPickerListBinding>inflateInternal(inflater, R.layout.item_city_picker_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_city_picker_list; the cast assumes that layout.
   */
  public static ItemCityPickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityPickerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCityPickerListBinding)bind(component, view, R.layout.item_city_picker_list);
  }
}
