/*
 * Defines the typed view holder for the booking refund layout: one final field for each view,
 * including the refund message edit text and the refund and cancel buttons, plus a bindable
 * RefundViewModel slot. It follows the check-in holder's pattern. The static inflate and bind
 * methods resolve to R.layout.activity_booking_refund through ViewDataBinding, using the default
 * component when none is given. A subclass supplies the views through the protected constructor
 * and implements setVm to store the model in mVm.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundViewModel;

public abstract class ActivityBookingRefundBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityBookings;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountBrief;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final CircleImageView attendeeProfileImage;

  @NonNull
  public final TextView bookingBrief;

  @NonNull
  public final TextView bookingChannel;

  @NonNull
  public final ConstraintLayout bookingRefund;

  @NonNull
  public final LinearLayout bookingView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final TextView buyerDescription;

  @NonNull
  public final AppCompatEditText etRefundMessage;

  @NonNull
  public final LinearLayout llRefundCancelButtons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stays null until setVm runs; getVm returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected RefundViewModel mVm;

  /**
   * Views arrive already resolved; _localFieldCount is the number of observable slots the subclass
   * asks ViewDataBinding to track.
   */
  protected ActivityBookingRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityBookings, TextView amount, TextView amountBrief,
      TextView attendeeName, CircleImageView attendeeProfileImage, TextView bookingBrief,
      TextView bookingChannel, ConstraintLayout bookingRefund, LinearLayout bookingView,
      Button btnCancel, Button btnRefund, TextView buyerDescription,
      AppCompatEditText etRefundMessage, LinearLayout llRefundCancelButtons,
      NestedScrollView nestedScrollView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBookings = activityBookings;
    this.amount = amount;
    this.amountBrief = amountBrief;
    this.attendeeName = attendeeName;
    this.attendeeProfileImage = attendeeProfileImage;
    this.bookingBrief = bookingBrief;
    this.bookingChannel = bookingChannel;
    this.bookingRefund = bookingRefund;
    this.bookingView = bookingView;
    this.btnCancel = btnCancel;
    this.btnRefund = btnRefund;
    this.buyerDescription = buyerDescription;
    this.etRefundMessage = etRefundMessage;
    this.llRefundCancelButtons = llRefundCancelButtons;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
  }

  /**
   * Subclasses store the model here and are expected to schedule a rebind so the refund views
   * reflect it.
   */
  public abstract void setVm(@Nullable RefundViewModel vm);

  @Nullable
  public RefundViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityBookingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBookingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the refund layout id; component may be null.
    return ViewDataBinding.<ActivityBookingRefundBinding>inflateInternal(inflater, R.layout.activity_booking_refund, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for screens that install the root view themselves.
   */
  @NonNull
  public static ActivityBookingRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBookingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingRefundBinding>inflateInternal(inflater, R.layout.activity_booking_refund, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating, using the default component.
   */
  public static ActivityBookingRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static ActivityBookingRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_booking_refund.
    return (ActivityBookingRefundBinding)bind(component, view, R.layout.activity_booking_refund);
  }
}
