/*
 * Holds typed references to the views of the events layout and the currently bound events view
 * model, and supplies static factories that inflate R.layout.activity_events or attach to a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component on to the overload that takes one. That overload hands the work to
 * ViewDataBinding's inflateInternal or bind together with this layout id. Storing a new view model
 * and refreshing the views is left to a subclass through the abstract setVm, and getVm only
 * returns the mVm field that the subclass writes.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.events.EventsViewModel;

public abstract class ActivityEventsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is the binding of an included layout, not a plain view, so its views and its root are
   * reached through that binding.
   */
  @NonNull
  public final EmptyListMessageLayoutBinding emptyListMessageLayout;

  @NonNull
  public final ConstraintLayout eventsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEventsContainer;

  /**
   * This is also an included layout's binding; the concrete class hands it the view model and a
   * hint string.
   */
  @NonNull
  public final LayoutSearchBoxBinding searchBox;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EventsViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding; it is the number of observed slots the
   * subclass watches. Each view argument is stored as given.
   */
  protected ActivityEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, EmptyListMessageLayoutBinding emptyListMessageLayout,
      ConstraintLayout eventsContainer, ProgressBar progressBar, RecyclerView rvEventsContainer,
      LayoutSearchBoxBinding searchBox, AppCompatImageView settingsIcon,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.emptyListMessageLayout = emptyListMessageLayout;
    this.eventsContainer = eventsContainer;
    this.progressBar = progressBar;
    this.rvEventsContainer = rvEventsContainer;
    this.searchBox = searchBox;
    this.settingsIcon = settingsIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the model, mark it dirty and schedule a rebind; a null argument is
   * allowed.
   */
  public abstract void setVm(@Nullable EventsViewModel vm);

  @Nullable
  public EventsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventsBinding>inflateInternal(inflater, R.layout.activity_events, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityEventsBinding>inflateInternal(inflater, R.layout.activity_events, null, false, component);
  }

  @NonNull
  public static ActivityEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_events; for another layout
    // the returned binding is not of this type.
    return (ActivityEventsBinding)bind(component, view, R.layout.activity_events);
  }
}
