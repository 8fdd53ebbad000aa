/*
 * Declares the typed holder for the item_channel_filter_list layout. It exposes five child views
 * as final fields and keeps one bindable ChannelFilterType value. Every static inflate and bind
 * factory resolves to ViewDataBinding.inflateInternal or bind with this layout resource, using the
 * default binding component unless one is supplied. The concrete subclass implements
 * setChannelFilter and stores the value that getChannelFilter returns.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType;

public abstract class ItemChannelFilterListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView channelProfileImage;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvBookingCount;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Backing value for the channelFilter variable; it is null until a filter is set, and the
   * subclass reads it when it rebinds.
   */
  @Bindable
  protected ChannelFilterType mChannelFilter;

  /**
   * Stores views that the subclass has already located; the subclass passes them in exactly this
   * parameter order, so both must change together.
   */
  protected ItemChannelFilterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView channelProfileImage, AppCompatImageView ivCheck,
      LinearLayout linearLayout2, TextView tvBookingCount, TextView tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelProfileImage = channelProfileImage;
    this.ivCheck = ivCheck;
    this.linearLayout2 = linearLayout2;
    this.tvBookingCount = tvBookingCount;
    this.tvFilterName = tvFilterName;
  }

  /**
   * The subclass stores the value, sets its dirty bit and schedules a rebind; null is accepted.
   */
  public abstract void setChannelFilter(@Nullable ChannelFilterType channelFilter);

  @Nullable
  public ChannelFilterType getChannelFilter() {
    return mChannelFilter;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the root is not added
   * to it.
   */
  @NonNull
  public static ItemChannelFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; the other inflate overloads with a parent delegate here.
   */
  @NonNull
  @Deprecated
  public static ItemChannelFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelFilterListBinding>inflateInternal(inflater, R.layout.item_channel_filter_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ItemChannelFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelFilterListBinding>inflateInternal(inflater, R.layout.item_channel_filter_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_channel_filter_list; the cast in the overload below
   * fails for a view from another layout.
   */
  @NonNull
  public static ItemChannelFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelFilterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChannelFilterListBinding)bind(component, view, R.layout.item_channel_filter_list);
  }
}
