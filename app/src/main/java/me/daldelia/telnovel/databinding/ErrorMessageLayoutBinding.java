/*
 * Binds the error_message_layout: exposes its title, content, action button and root LinearLayout
 * as final fields and holds a MessageLayoutData variable that supplies their text. Static inflate
 * and bind factories reach ViewDataBinding with the layout id. They use DataBindingUtil's default
 * component unless one is passed to the deprecated overloads. A subclass implements setData and
 * the copying of data into the views.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.extension.MessageLayoutData;

public abstract class ErrorMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout errorMessageLayout;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setData. While it is null, ErrorMessageLayoutBindingImpl treats
   * title, description and label as null.
   */
  @Bindable
  protected MessageLayoutData mData;

  protected ErrorMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionBtn, TextView content, LinearLayout errorMessageLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.content = content;
    this.errorMessageLayout = errorMessageLayout;
    this.title = title;
  }

  /**
   * ErrorMessageLayoutBindingImpl stores the value in mData, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setData(@Nullable MessageLayoutData data);

  @Nullable
  public MessageLayoutData getData() {
    return mData;
  }

  @NonNull
  public static ErrorMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorMessageLayoutBinding>inflateInternal(inflater, R.layout.error_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<ErrorMessageLayoutBinding>inflateInternal(inflater, R.layout.error_message_layout, null, false, component);
  }

  public static ErrorMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one.
    return (ErrorMessageLayoutBinding)bind(component, view, R.layout.error_message_layout);
  }
}
