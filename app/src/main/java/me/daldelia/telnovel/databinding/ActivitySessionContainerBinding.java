/*
 * Declares the binding type for the activity_session_container layout, exposing its single
 * FrameLayout frameContainer. Static factories either inflate that layout or bind an already
 * inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the ones that take one. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_session_container.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

public abstract class ActivitySessionContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivitySessionContainerBindingImpl passes 0.
   */
  protected ActivitySessionContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static ActivitySessionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as Object.
  @NonNull
  @Deprecated
  public static ActivitySessionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySessionContainerBinding>inflateInternal(inflater, R.layout.activity_session_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySessionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as Object.
  @NonNull
  @Deprecated
  public static ActivitySessionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view is inflated detached.
    return ViewDataBinding.<ActivitySessionContainerBinding>inflateInternal(inflater, R.layout.activity_session_container, null, false, component);
  }

  public static ActivitySessionContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as Object.
  @Deprecated
  public static ActivitySessionContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type; bind is given the layout id activity_session_container.
    return (ActivitySessionContainerBinding)bind(component, view, R.layout.activity_session_container);
  }
}
