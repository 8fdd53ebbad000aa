/*
 * Gives typed access to the views of the fragment_email layout and holds the SessionViewModel that
 * a subclass binds to them. Callers get an instance through inflate, which builds a new view tree
 * from the layout, or through bind, which wraps a view tree that already exists. The forms without
 * a component argument pass DataBindingUtil's default component. The subclass must implement setVm
 * so that assigning a model both stores it and schedules a rebind.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputLayout;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.session.SessionViewModel;

public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final CoordinatorLayout fragmentEmail;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText tieEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * The model read by getVm; it stays null until a subclass's setVm stores one, and null is also a
   * legal value to store.
   */
  @Bindable
  protected SessionViewModel mVm;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount sizes the
   * superclass's table of observed fields that the subclass registers into.
   */
  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabNext, CoordinatorLayout fragmentEmail, ImageView ivCheck,
      LinearLayout linearLayout, ProgressBar progressBar, TextView textView, EditText tieEmail,
      TextInputLayout tilEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabNext = fabNext;
    this.fragmentEmail = fragmentEmail;
    this.ivCheck = ivCheck;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tieEmail = tieEmail;
    this.tilEmail = tilEmail;
  }

  /**
   * Implementations must store the model in mVm and request a rebind; getVm then returns whatever
   * was last passed, including null.
   */
  public abstract void setVm(@Nullable SessionViewModel vm);

  @Nullable
  public SessionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the app-wide default component; when attachToRoot is
    // true the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_email and returns the binding made for that
    // layout, cast to this type.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view tree comes back unattached and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
  }

  public static FragmentEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree; the cast assumes the view came from fragment_email.
    return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
  }
}
