/*
 * Declares the binding for the activity_channels_checkin layout. It holds a typed reference to
 * each of its views and the bound ChannelsCheckInViewModel, and offers static factories that
 * either inflate the layout or bind an existing view. A subclass supplies setVm and the logic that
 * pushes model values into the views, and its constructor passes in the views already cast.
 */
package me.daldelia.telnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInViewModel;

public abstract class ActivityChannelsCheckinBinding extends ViewDataBinding {
  /**
   * Every view arrives already located. _localFieldCount is how many observable fields the
   * subclass will track.
   */
  protected ActivityChannelsCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnCancel
      , android.widget.Button btnConfirm
      , android.widget.RelativeLayout channelCheckInLayout
      , android.widget.TextView channelName
      , de.hdodenhof.circleimageview.CircleImageView channelProfileImage
      , android.widget.LinearLayout channelView
      , androidx.constraintlayout.widget.ConstraintLayout channelsCheckIn
      , android.widget.TextView checkinCounter
      , android.widget.LinearLayout llAcceptCancelButtons
      , android.widget.LinearLayout llChannelSelectorLayout
      , android.widget.LinearLayout llStapper
      , androidx.core.widget.NestedScrollView nestedScrollView
      , android.widget.ProgressBar progressBar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.channelCheckInLayout = channelCheckInLayout;
    this.channelName = channelName;
    this.channelProfileImage = channelProfileImage;
    this.channelView = channelView;
    this.channelsCheckIn = channelsCheckIn;
    this.checkinCounter = checkinCounter;
    this.llAcceptCancelButtons = llAcceptCancelButtons;
    this.llChannelSelectorLayout = llChannelSelectorLayout;
    this.llStapper = llStapper;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
  }
  /**
   * Returns the last model stored by setVm, or null before any call.
   */
  public ChannelsCheckInViewModel getVm() {
    return mVm;
  }
  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setVm(@Nullable ChannelsCheckInViewModel vm);

  @NonNull
  public final android.widget.Button btnCancel;
  @NonNull
  public final android.widget.Button btnConfirm;
  @NonNull
  public final android.widget.RelativeLayout channelCheckInLayout;
  @NonNull
  public final android.widget.TextView channelName;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView channelProfileImage;
  @NonNull
  public final android.widget.LinearLayout channelView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout channelsCheckIn;
  @NonNull
  public final android.widget.TextView checkinCounter;
  @NonNull
  public final android.widget.LinearLayout llAcceptCancelButtons;
  @NonNull
  public final android.widget.LinearLayout llChannelSelectorLayout;
  @NonNull
  public final android.widget.LinearLayout llStapper;
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  /**
   * Marked bindable so a change to it can be reported through notifyPropertyChanged.
   */
  @Bindable
  protected ChannelsCheckInViewModel mVm;

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityChannelsCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChannelsCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller pick the binding component. The other inflate overloads call into this path
    // with the default component.
    return ViewDataBinding.<ActivityChannelsCheckinBinding>inflateInternal(inflater, me.daldelia.telnovel.R.layout.activity_channels_checkin, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChannelsCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChannelsCheckinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelsCheckinBinding>inflateInternal(inflater, me.daldelia.telnovel.R.layout.activity_channels_checkin, null, false, component);
  }
  @NonNull
  public static ActivityChannelsCheckinBinding bind(@NonNull android.view.View view) {
    // Binds a view already inflated from this layout instead of inflating a new one. The cast
    // assumes the view came from activity_channels_checkin.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChannelsCheckinBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    return (ActivityChannelsCheckinBinding)bind(component, view, me.daldelia.telnovel.R.layout.activity_channels_checkin);
  }
}
