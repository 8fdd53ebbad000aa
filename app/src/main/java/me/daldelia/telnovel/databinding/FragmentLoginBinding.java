/*
 * Holds the views of the fragment_login layout as final public fields, plus a bindable
 * SessionViewModel. The static inflate and bind methods create an instance for that layout through
 * DataBindingUtil and ViewDataBinding. A concrete subclass implements setVm and binds the progress
 * bar and card clicks.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityLogin;

  @NonNull
  public final ImageView ivWelcomeToDaldelia;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView rlEmail;

  @NonNull
  public final CardView rlFacebook;

  @NonNull
  public final TextView tvNewEvent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTOS;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setVm and read back through getVm; it is null until a view model is
   * assigned.
   */
  @Bindable
  protected SessionViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass uses.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityLogin, ImageView ivWelcomeToDaldelia, ProgressBar progressBar,
      CardView rlEmail, CardView rlFacebook, TextView tvNewEvent, TextView tvSubtitle,
      TextView tvTOS, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.ivWelcomeToDaldelia = ivWelcomeToDaldelia;
    this.progressBar = progressBar;
    this.rlEmail = rlEmail;
    this.rlFacebook = rlFacebook;
    this.tvNewEvent = tvNewEvent;
    this.tvSubtitle = tvSubtitle;
    this.tvTOS = tvTOS;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable SessionViewModel vm);

  @Nullable
  public SessionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, then delegates to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_login into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
