/*
 * Declares the typed holder for the item_booking_filter_list layout. It exposes six child views as
 * final fields and keeps one bindable BookingFilterType value. Every static inflate and bind
 * factory resolves to ViewDataBinding.inflateInternal or bind with this layout resource, using the
 * default binding component unless one is passed in. The concrete subclass implements
 * setBookingFilter and stores the value that getBookingFilter reads back.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType;

public abstract class ItemBookingFilterListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardType;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBookingCount;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Backing value for the bookingFilter variable; it is null until a filter is set, and the
   * subclass reads it when it rebinds.
   */
  @Bindable
  protected BookingFilterType mBookingFilter;

  /**
   * Stores views that the subclass has already located; the subclass passes them in exactly this
   * parameter order, so a change here must be matched there.
   */
  protected ItemBookingFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardType, AppCompatImageView ivCheck, LinearLayout linearLayout2,
      TextView tvAbout, TextView tvBookingCount, TextView tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardType = cardType;
    this.ivCheck = ivCheck;
    this.linearLayout2 = linearLayout2;
    this.tvAbout = tvAbout;
    this.tvBookingCount = tvBookingCount;
    this.tvFilterName = tvFilterName;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setBookingFilter(@Nullable BookingFilterType bookingFilter);

  @Nullable
  public BookingFilterType getBookingFilter() {
    return mBookingFilter;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static ItemBookingFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; the other inflate overloads with a parent end here.
   */
  @NonNull
  @Deprecated
  public static ItemBookingFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFilterListBinding>inflateInternal(inflater, R.layout.item_booking_filter_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemBookingFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFilterListBinding>inflateInternal(inflater, R.layout.item_booking_filter_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_booking_filter_list; the cast in the overload below
   * fails for a view from another layout.
   */
  @NonNull
  public static ItemBookingFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFilterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBookingFilterListBinding)bind(component, view, R.layout.item_booking_filter_list);
  }
}
