/*
 * Defines the typed view holder for the booking check-in layout: one final field for each view the
 * screen uses, plus a bindable slot for a BookingsCheckInViewModel. Callers get an instance from
 * one of the static inflate or bind methods. All of them go through ViewDataBinding with
 * R.layout.activity_booking_checkin, and they fall back to DataBindingUtil's default component
 * when none is given. A concrete subclass fills the view fields through the protected constructor
 * and implements setVm. getVm only reads back what setVm stored in mVm.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel;

/**
 * Abstract so that the subclass owns all rebinding logic; this type only exposes the views and the
 * model accessor to screen code.
 */
public abstract class ActivityBookingCheckinBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityBookings;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final CircleImageView attendeeProfileImage;

  @NonNull
  public final TextView bookingBrief;

  @NonNull
  public final TextView bookingChannel;

  @NonNull
  public final ConstraintLayout bookingCheckin;

  @NonNull
  public final TextView bookingComplete;

  @NonNull
  public final TextView bookingDescription;

  @NonNull
  public final LinearLayout bookingView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView buyerDescription;

  @NonNull
  public final ImageButton channelsBtn;

  @NonNull
  public final TextView checkinCounter;

  @NonNull
  public final LinearLayout llAcceptCancelButtons;

  @NonNull
  public final LinearLayout llBookingSelectorLayout;

  @NonNull
  public final LinearLayout llStapper;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the model last passed to setVm and stays null until then; getVm returns it unchanged, so
   * callers must handle null.
   */
  @Bindable
  protected BookingsCheckInViewModel mVm;

  /**
   * Every view arrives already resolved by the subclass. _localFieldCount tells ViewDataBinding
   * how many observable slots to track; the check-in subclass passes 2, one for each LiveData it
   * watches.
   */
  protected ActivityBookingCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityBookings, TextView attendeeName, CircleImageView attendeeProfileImage,
      TextView bookingBrief, TextView bookingChannel, ConstraintLayout bookingCheckin,
      TextView bookingComplete, TextView bookingDescription, LinearLayout bookingView,
      Button btnCancel, Button btnConfirm, TextView buyerDescription, ImageButton channelsBtn,
      TextView checkinCounter, LinearLayout llAcceptCancelButtons, LinearLayout llBookingSelectorLayout,
      LinearLayout llStapper, NestedScrollView nestedScrollView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBookings = activityBookings;
    this.attendeeName = attendeeName;
    this.attendeeProfileImage = attendeeProfileImage;
    this.bookingBrief = bookingBrief;
    this.bookingChannel = bookingChannel;
    this.bookingCheckin = bookingCheckin;
    this.bookingComplete = bookingComplete;
    this.bookingDescription = bookingDescription;
    this.bookingView = bookingView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.buyerDescription = buyerDescription;
    this.channelsBtn = channelsBtn;
    this.checkinCounter = checkinCounter;
    this.llAcceptCancelButtons = llAcceptCancelButtons;
    this.llBookingSelectorLayout = llBookingSelectorLayout;
    this.llStapper = llStapper;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
  }

  /**
   * The implementation also marks the binding dirty and schedules a rebind, so the views catch up
   * with the new model on the next frame.
   */
  public abstract void setVm(@Nullable BookingsCheckInViewModel vm);

  @Nullable
  public BookingsCheckInViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityBookingCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBookingCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends at this call or its twin below, so the layout id is fixed here;
    // component may be null.
    return ViewDataBinding.<ActivityBookingCheckinBinding>inflateInternal(inflater, R.layout.activity_booking_checkin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for screens that install the root view themselves.
   */
  @NonNull
  public static ActivityBookingCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBookingCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingCheckinBinding>inflateInternal(inflater, R.layout.activity_booking_checkin, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityBookingCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static ActivityBookingCheckinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_booking_checkin.
    return (ActivityBookingCheckinBinding)bind(component, view, R.layout.activity_booking_checkin);
  }
}
