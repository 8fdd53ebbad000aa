/*
 * Holds typed references to the views of the filters layout, including three buttons, two recycler
 * views, a scroll view and a toolbar, plus the currently bound FiltersViewModel. It supplies
 * static factories that inflate R.layout.activity_filters or attach to a view already inflated
 * from it. Each overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. That overload calls ViewDataBinding's inflateInternal or bind with the
 * layout id. How a new view model is stored and the views are refreshed is left to a subclass
 * through the abstract setVm.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersViewModel;

public abstract class ActivityFiltersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityScan;

  /**
   * The concrete class drives this button's enabled state from the view model, and clicks on it
   * are forwarded there.
   */
  @NonNull
  public final Button btnApplyFilters;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final AppCompatImageButton btnCloseFragment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvBookingTypeContainer;

  @NonNull
  public final RecyclerView rvChannelTypeContainer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FiltersViewModel mVm;

  /**
   * _localFieldCount is the number of observed slots in the subclass and is passed straight to
   * ViewDataBinding; each view is stored as given.
   */
  protected ActivityFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityScan, Button btnApplyFilters, Button btnClearAll,
      AppCompatImageButton btnCloseFragment, NestedScrollView nestedScrollView,
      RecyclerView rvBookingTypeContainer, RecyclerView rvChannelTypeContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityScan = activityScan;
    this.btnApplyFilters = btnApplyFilters;
    this.btnClearAll = btnClearAll;
    this.btnCloseFragment = btnCloseFragment;
    this.nestedScrollView = nestedScrollView;
    this.rvBookingTypeContainer = rvBookingTypeContainer;
    this.rvChannelTypeContainer = rvChannelTypeContainer;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must mark the model dirty and schedule a rebind; a null argument is allowed.
   */
  public abstract void setVm(@Nullable FiltersViewModel vm);

  @Nullable
  public FiltersViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiltersBinding>inflateInternal(inflater, R.layout.activity_filters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller places the returned root view itself.
    return ViewDataBinding.<ActivityFiltersBinding>inflateInternal(inflater, R.layout.activity_filters, null, false, component);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_filters.
    return (ActivityFiltersBinding)bind(component, view, R.layout.activity_filters);
  }
}
