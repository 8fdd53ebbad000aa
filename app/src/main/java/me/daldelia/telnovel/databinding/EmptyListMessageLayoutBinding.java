/*
 * Binds the empty_list_message_layout: holds the message string variable and offers static inflate
 * and bind factories for the layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which hand the layout id to ViewDataBinding. No view
 * is exposed as a field, so callers only set the message and the subclass writes it.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

public abstract class EmptyListMessageLayoutBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setMessage and stays null until then.
   */
  @Bindable
  protected String mMessage;

  /**
   * Takes only the base arguments because no view of this layout is exposed.
   */
  protected EmptyListMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * EmptyListMessageLayoutBindingImpl stores the string, marks it dirty and schedules a rebind.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static EmptyListMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyListMessageLayoutBinding>inflateInternal(inflater, R.layout.empty_list_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyListMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<EmptyListMessageLayoutBinding>inflateInternal(inflater, R.layout.empty_list_message_layout, null, false, component);
  }

  public static EmptyListMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyListMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one.
    return (EmptyListMessageLayoutBinding)bind(component, view, R.layout.empty_list_message_layout);
  }
}
