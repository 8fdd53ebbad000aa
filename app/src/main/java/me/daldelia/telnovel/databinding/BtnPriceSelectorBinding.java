/*
 * Binds the btn_price_selector layout: holds its five views as final fields and the vm variable
 * that drives them, and offers static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies setVm
 * and the work of copying vm values into the views.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnViewModel;

public abstract class BtnPriceSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCounter;

  @NonNull
  public final FrameLayout btnSelector;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final FrameLayout notificationView;

  /**
   * Holds the last value passed to setVm and stays null until a subclass stores one, so getVm can
   * return null.
   */
  @Bindable
  protected CheckInBtnViewModel mVm;

  protected BtnPriceSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCounter, FrameLayout btnSelector, TextView line1, TextView line2,
      FrameLayout notificationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCounter = btnCounter;
    this.btnSelector = btnSelector;
    this.line1 = line1;
    this.line2 = line2;
    this.notificationView = notificationView;
  }

  /**
   * BtnPriceSelectorBindingImpl stores the value in mVm, marks it dirty and requests a rebind so
   * the views follow it.
   */
  public abstract void setVm(@Nullable CheckInBtnViewModel vm);

  @Nullable
  public CheckInBtnViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BtnPriceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnPriceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtnPriceSelectorBinding>inflateInternal(inflater, R.layout.btn_price_selector, root, attachToRoot, component);
  }

  @NonNull
  public static BtnPriceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnPriceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and no parent's
    // layout params are applied to it.
    return ViewDataBinding.<BtnPriceSelectorBinding>inflateInternal(inflater, R.layout.btn_price_selector, null, false, component);
  }

  public static BtnPriceSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnPriceSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (BtnPriceSelectorBinding)bind(component, view, R.layout.btn_price_selector);
  }
}
