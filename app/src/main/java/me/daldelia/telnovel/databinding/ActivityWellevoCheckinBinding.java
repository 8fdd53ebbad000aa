/*
 * Declares the typed view references and static factories for the activity_wellevo_checkin layout.
 * The inflate and bind methods all pass through ViewDataBinding with the layout id, and the
 * shorter forms fill in DataBindingUtil's default component. The view references are final and set
 * once in the constructor; the view model lives in mVm, which setVm in a subclass writes.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInViewModel;

/**
 * Base type for the WelleVo (walk-in) check-in layout binding, written by hand in the shape of the
 * generated ActivityChannelsCheckinBinding. It holds one final reference per view with an id, plus
 * the bindable Vm. The subclass fills these in through the constructor.
 */
public abstract class ActivityWellevoCheckinBinding extends ViewDataBinding {
  /**
   * The views come in alphabetical order of field name, and several share a type, so a subclass
   * that swaps two of them still compiles but binds the wrong view; _localFieldCount is how many
   * observed fields the subclass tracks.
   */
  protected ActivityWellevoCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout activityBookings
      , com.google.android.material.appbar.AppBarLayout appbar
      , android.widget.Button btnCancel
      , android.widget.Button btnConfirm
      , android.widget.TextView checkinCounter
      , android.widget.LinearLayout llAcceptCancelButtons
      , android.widget.LinearLayout llShowUpSelectorLayout
      , android.widget.LinearLayout llStapper
      , androidx.core.widget.NestedScrollView nestedScrollView
      , android.widget.ProgressBar progressBar
      , androidx.appcompat.widget.Toolbar toolbar
      , androidx.constraintlayout.widget.ConstraintLayout wellevoCheckIn
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBookings = activityBookings;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkinCounter = checkinCounter;
    this.llAcceptCancelButtons = llAcceptCancelButtons;
    this.llShowUpSelectorLayout = llShowUpSelectorLayout;
    this.llStapper = llStapper;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.wellevoCheckIn = wellevoCheckIn;
  }
  /**
   * Returns the last Vm passed to setVm. This is null until one is set or if null was set.
   */
  public WelleVoCheckInViewModel getVm() {
    return mVm;
  }
  /**
   * An implementation has to store vm in mVm and schedule a rebind for the new value to reach the
   * views.
   */
  public abstract void setVm(@Nullable WelleVoCheckInViewModel vm);

  @NonNull
  public final android.widget.RelativeLayout activityBookings;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;
  @NonNull
  public final android.widget.Button btnCancel;
  @NonNull
  public final android.widget.Button btnConfirm;
  @NonNull
  public final android.widget.TextView checkinCounter;
  @NonNull
  public final android.widget.LinearLayout llAcceptCancelButtons;
  @NonNull
  public final android.widget.LinearLayout llShowUpSelectorLayout;
  @NonNull
  public final android.widget.LinearLayout llStapper;
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout wellevoCheckIn;
  /**
   * Read by getVm and by the subclass when binding and on each click.
   */
  @Bindable
  protected WelleVoCheckInViewModel mVm;

  /**
   * Inflates with DataBindingUtil's default component; with attachToRoot true the new layout is
   * added to root.
   */
  @NonNull
  public static ActivityWellevoCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityWellevoCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the inflated root.
    return ViewDataBinding.<ActivityWellevoCheckinBinding>inflateInternal(inflater, me.daldelia.telnovel.R.layout.activity_wellevo_checkin, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ActivityWellevoCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityWellevoCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the XML root's layout params are not applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<ActivityWellevoCheckinBinding>inflateInternal(inflater, me.daldelia.telnovel.R.layout.activity_wellevo_checkin, null, false, component);
  }
  @NonNull
  public static ActivityWellevoCheckinBinding bind(@NonNull android.view.View view) {
    // The view must be the root of an activity_wellevo_checkin layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityWellevoCheckinBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for an already inflated view.
    return (ActivityWellevoCheckinBinding)bind(component, view, me.daldelia.telnovel.R.layout.activity_wellevo_checkin);
  }
}
