/*
 * Declares the typed holder for the item_booking_list layout. It exposes seven child views as
 * final fields and keeps one bindable Booking value. Every static inflate and bind factory
 * resolves to ViewDataBinding.inflateInternal or bind with this layout resource, using the default
 * binding component unless one is passed in. The concrete subclass implements setBooking and
 * stores the value that getBooking returns.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Booking;

public abstract class ItemBookingListBinding extends ViewDataBinding {
  /**
   * The field has the same simple name as its type; in an expression Java resolves that name to
   * this field, so static members of the type need the fully qualified name here.
   */
  @NonNull
  public final CircleImageView CircleImageView;

  @NonNull
  public final FrameLayout bookingComplete;

  @NonNull
  public final FrameLayout cardType;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvCheckins;

  /**
   * Backing value for the booking variable; it is null until setBooking runs, and the subclass
   * reads it when it rebinds.
   */
  @Bindable
  protected Booking mBooking;

  /**
   * Stores views that the subclass has already located; the subclass passes them in exactly this
   * parameter order, so both must change together.
   */
  protected ItemBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView CircleImageView, FrameLayout bookingComplete, FrameLayout cardType,
      TextView line1, TextView line2, LinearLayout linearLayout2, TextView tvCheckins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CircleImageView = CircleImageView;
    this.bookingComplete = bookingComplete;
    this.cardType = cardType;
    this.line1 = line1;
    this.line2 = line2;
    this.linearLayout2 = linearLayout2;
    this.tvCheckins = tvCheckins;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind; null is accepted.
   */
  public abstract void setBooking(@Nullable Booking booking);

  @Nullable
  public Booking getBooking() {
    return mBooking;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; the other inflate overloads with a parent delegate here.
   */
  @NonNull
  @Deprecated
  public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingListBinding>inflateInternal(inflater, R.layout.item_booking_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingListBinding>inflateInternal(inflater, R.layout.item_booking_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_booking_list; the cast in the overload below fails for
   * a view from another layout.
   */
  @NonNull
  public static ItemBookingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBookingListBinding)bind(component, view, R.layout.item_booking_list);
  }
}
