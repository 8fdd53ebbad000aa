/*
 * Holds typed references to the views of the fragment_password layout and a SessionViewModel
 * variable, vm, used by the layout's bindings. The inflate methods create the tree from
 * R.layout.fragment_password, and bind wraps an existing tree. Both return the concrete subclass,
 * which keeps the password text, error, progress and click handling in step with vm. Callers
 * inflate or bind first and then call setVm. Views bound in the subclass stay unchanged until a
 * rebind runs after that call.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class FragmentPasswordBinding extends ViewDataBinding {
  /**
   * A TextView used as a tap target; the subclass sends its clicks to vm's help handler.
   */
  @NonNull
  public final TextView btnForgotPassword;

  /**
   * The subclass routes its clicks to vm.didUserSelectNextFromPasswordFragment and passes the
   * password field to a helper that decides whether it is enabled.
   */
  @NonNull
  public final FloatingActionButton fabPasswordNext;

  @NonNull
  public final CoordinatorLayout fragmentPassword;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Its visibility mirrors vm.getLoadingVisibility in the subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Two-way bound: the subclass writes vm's password into it and copies typed text back into vm.
   */
  @NonNull
  public final TextInputEditText tiePassword;

  /**
   * The subclass passes vm.getErrorMessage to a helper that shows the error on this layout.
   */
  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setVm; every binding path in the subclass checks for null before reading from it.
   */
  @Bindable
  protected SessionViewModel mVm;

  /**
   * The subclass passes the views, mapped from the inflated tree, in this fixed order;
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgotPassword, FloatingActionButton fabPasswordNext,
      CoordinatorLayout fragmentPassword, ImageView ivCheck, LinearLayout linearLayout,
      ProgressBar progressBar, TextInputEditText tiePassword, TextInputLayout tilPassword,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.fabPasswordNext = fabPasswordNext;
    this.fragmentPassword = fragmentPassword;
    this.ivCheck = ivCheck;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.tiePassword = tiePassword;
    this.tilPassword = tilPassword;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable SessionViewModel vm);

  /**
   * Returns the value last passed to setVm, possibly null.
   */
  @Nullable
  public SessionViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the new tree to root.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the returned root to a container itself.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_password.
   */
  public static FragmentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this layout's binding class.
    return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
  }
}
