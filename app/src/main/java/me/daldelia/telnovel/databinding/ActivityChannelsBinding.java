/*
 * Declares the channels screen's view references and bindable ChannelsViewModel, filled once by
 * the constructor and never reassigned, plus static factories for the layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_channels, and every bind
 * overload ends in the base bind with the same layout. setVm is left abstract for a concrete
 * subclass to implement.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsViewModel;

public abstract class ActivityChannelsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityChannels;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView checkinCounter;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChannelsContainer;

  @NonNull
  public final LayoutSearchBoxBinding searchBox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEventName;

  /**
   * Read by getVm; stays null until assigned, since the constructor does not set it.
   */
  @Bindable
  protected ChannelsViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observable local fields; the view
   * arguments arrive already resolved by the caller and are stored unchanged.
   */
  protected ActivityChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityChannels, AppBarLayout appbar, TextView checkinCounter,
      LinearLayout layout, ProgressBar progressBar, RecyclerView rvChannelsContainer,
      LayoutSearchBoxBinding searchBox, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      TextView tvEventName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChannels = activityChannels;
    this.appbar = appbar;
    this.checkinCounter = checkinCounter;
    this.layout = layout;
    this.progressBar = progressBar;
    this.rvChannelsContainer = rvChannelsContainer;
    this.searchBox = searchBox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEventName = tvEventName;
  }

  public abstract void setVm(@Nullable ChannelsViewModel vm);

  @Nullable
  public ChannelsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return (ActivityChannelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channels, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the resulting view is unattached and gets no parent layout
    // parameters.
    return (ActivityChannelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channels, null, false, component);
  }

  public static ActivityChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_channels and casts the result to this type.
    return (ActivityChannelsBinding)bind(component, view, R.layout.activity_channels);
  }
}
