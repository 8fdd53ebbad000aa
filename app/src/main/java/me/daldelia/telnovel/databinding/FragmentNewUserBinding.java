/*
 * Holds typed references to the views of the fragment_new_user layout, plus a SessionViewModel
 * variable, vm, that the layout's bindings read. The static inflate methods build the tree from
 * R.layout.fragment_new_user, and bind wraps a tree that already exists. Both return the concrete
 * subclass, which implements setVm and the rebind logic. Callers inflate or bind first and then
 * call setVm, after which taps on rlFacebook can reach the view model.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class FragmentNewUserBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout fragmentNewUser;

  @NonNull
  public final ImageView ivWelcomeToDaldelia;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A CardView; the subclass gives it the only click listener in this layout, and that listener
   * forwards taps to vm.
   */
  @NonNull
  public final CardView rlFacebook;

  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected SessionViewModel mVm;

  /**
   * The subclass locates and casts the views before passing them in; _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout fragmentNewUser, ImageView ivWelcomeToDaldelia, LinearLayout linearLayout,
      CardView rlFacebook, TextView textView, View toolbar, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentNewUser = fragmentNewUser;
    this.ivWelcomeToDaldelia = ivWelcomeToDaldelia;
    this.linearLayout = linearLayout;
    this.rlFacebook = rlFacebook;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setVm(@Nullable SessionViewModel vm);

  /**
   * Returns whatever setVm last stored, which may be null.
   */
  @Nullable
  public SessionViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_new_user.
   */
  public static FragmentNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this layout's binding class.
    return (FragmentNewUserBinding)bind(component, view, R.layout.fragment_new_user);
  }
}
