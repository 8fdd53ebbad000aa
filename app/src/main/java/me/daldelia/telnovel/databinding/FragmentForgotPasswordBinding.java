/*
 * Gives typed access to the views of the fragment_forgot_password layout, among them the send
 * button, email input and check icon, and holds the SessionViewModel bound to them. Instances come
 * from inflate, which builds a fresh view tree, or from bind, which wraps one already inflated
 * from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component. Subclasses implement setVm, which must store the model and schedule a rebind.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgotPasswordSend;

  @NonNull
  public final CoordinatorLayout fragmentForgotPassword;

  @NonNull
  public final ImageView ivForgotPasswordCheck;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText tieForgotPasswordEmail;

  @NonNull
  public final TextInputLayout tilForgotPasswordEmail;

  @NonNull
  public final TextView title;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Read by getVm; null until a subclass's setVm stores a model.
   */
  @Bindable
  protected SessionViewModel mVm;

  /**
   * All nine views are stored as passed; _localFieldCount sizes the superclass's table of observed
   * fields.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForgotPasswordSend, CoordinatorLayout fragmentForgotPassword,
      ImageView ivForgotPasswordCheck, LinearLayout linearLayout, EditText tieForgotPasswordEmail,
      TextInputLayout tilForgotPasswordEmail, TextView title, View toolbar, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPasswordSend = btnForgotPasswordSend;
    this.fragmentForgotPassword = fragmentForgotPassword;
    this.ivForgotPasswordCheck = ivForgotPasswordCheck;
    this.linearLayout = linearLayout;
    this.tieForgotPasswordEmail = tieForgotPasswordEmail;
    this.tilForgotPasswordEmail = tilForgotPasswordEmail;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Implementations must put the model in mVm and request a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable SessionViewModel vm);

  @Nullable
  public SessionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the new views to root when attachToRoot is true; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_forgot_password and returns its binding cast to
    // this type.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_forgot_password.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
