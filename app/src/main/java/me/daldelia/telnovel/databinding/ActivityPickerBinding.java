/*
 * Holds typed references to the picker layout's app bar, container frame and toolbar, and supplies
 * static factories that inflate R.layout.activity_picker or attach to a view already inflated from
 * it. There is no bound variable, so the binding only exposes views and never refreshes them from
 * a model. Each overload without a component passes DataBindingUtil's default component to the one
 * that takes it, which then calls ViewDataBinding's inflateInternal or bind.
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

import com.google.android.material.appbar.AppBarLayout;

import me.daldelia.telnovel.R;

public abstract class ActivityPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout pickerContainer;

  /**
   * The toolbar is typed as a plain View, so toolbar-specific calls need a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the three views are stored as given.
   */
  protected ActivityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout pickerContainer, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.pickerContainer = pickerContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickerBinding>inflateInternal(inflater, R.layout.activity_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied and nothing is attached; the caller adds the returned root itself.
    return ViewDataBinding.<ActivityPickerBinding>inflateInternal(inflater, R.layout.activity_picker, null, false, component);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_picker.
    return (ActivityPickerBinding)bind(component, view, R.layout.activity_picker);
  }
}
