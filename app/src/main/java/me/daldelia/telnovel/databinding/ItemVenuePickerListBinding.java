/*
 * Holds the views of the venue picker row (a round image and two text lines) plus two bound
 * values: the Venue shown and a PickerViewModel. The row is created by inflating
 * item_venue_picker_list or by attaching to a view already inflated from it. Subclasses implement
 * setVenue and setVm to store the values and refresh the row. getVenue and getVm return whatever
 * was last set, null included.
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
import me.daldelia.telnovel.data.model.entities.Venue;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemVenuePickerListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView CircleImageView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * The Venue shown in the row; written only through setVenue.
   */
  @Bindable
  protected Venue mVenue;

  @Bindable
  protected PickerViewModel mVm;

  protected ItemVenuePickerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView CircleImageView, TextView line1, TextView line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CircleImageView = CircleImageView;
    this.line1 = line1;
    this.line2 = line2;
  }

  public abstract void setVenue(@Nullable Venue venue);

  @Nullable
  public Venue getVenue() {
    return mVenue;
  }

  public abstract void setVm(@Nullable PickerViewModel vm);

  @Nullable
  public PickerViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only provides layout
   * params and the row is returned detached.
   */
  @NonNull
  public static ItemVenuePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default; the three-argument inflate
   * forwards here.
   */
  @NonNull
  @Deprecated
  public static ItemVenuePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVenuePickerListBinding>inflateInternal(inflater, R.layout.item_venue_picker_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemVenuePickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the single-argument inflate forwards here with the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ItemVenuePickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVenuePickerListBinding>inflateInternal(inflater, R.layout.item_venue_picker_list, null, false, component);
  }

  /**
   * Attaches to an existing view; the cast assumes that view was inflated from
   * item_venue_picker_list.
   */
  public static ItemVenuePickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVenuePickerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVenuePickerListBinding)bind(component, view, R.layout.item_venue_picker_list);
  }
}
