/*
 * Holds the views of the fragment_greeting layout as final public fields, plus a bindable
 * SessionViewModel. The static inflate and bind methods build an instance for that layout through
 * DataBindingUtil and ViewDataBinding. A concrete subclass supplies setVm and does the actual
 * binding.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class FragmentGreetingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final LinearLayout bylogolayout;

  @NonNull
  public final CoordinatorLayout fragmentPassword;

  @NonNull
  public final ImageView ivByDaldeliaLogo;

  @NonNull
  public final ImageView ivNightgraphLogo;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvWelcomeYou;

  /**
   * Written by the subclass's setVm and returned by getVm; stays null until a view model is set.
   */
  @Bindable
  protected SessionViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstraintLayout, LinearLayout bylogolayout,
      CoordinatorLayout fragmentPassword, ImageView ivByDaldeliaLogo, ImageView ivNightgraphLogo,
      TextView tvBy, TextView tvWelcomeYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayout = ConstraintLayout;
    this.bylogolayout = bylogolayout;
    this.fragmentPassword = fragmentPassword;
    this.ivByDaldeliaLogo = ivByDaldeliaLogo;
    this.ivNightgraphLogo = ivNightgraphLogo;
    this.tvBy = tvBy;
    this.tvWelcomeYou = tvWelcomeYou;
  }

  public abstract void setVm(@Nullable SessionViewModel vm);

  @Nullable
  public SessionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and hands off to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_greeting into root, attaching it only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<FragmentGreetingBinding>inflateInternal(inflater, R.layout.fragment_greeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentGreetingBinding>inflateInternal(inflater, R.layout.fragment_greeting, null, false, component);
  }

  public static FragmentGreetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGreetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast only holds if the view came from
    // fragment_greeting.
    return (FragmentGreetingBinding)bind(component, view, R.layout.fragment_greeting);
  }
}
