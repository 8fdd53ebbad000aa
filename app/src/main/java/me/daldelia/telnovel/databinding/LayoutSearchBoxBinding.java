/*
 * Declares the views and bindable variables of the search box layout and the ways to obtain a
 * binding for it. The four view fields are fixed at construction. The hint string and search view
 * model are kept in protected fields whose setters a subclass supplies. The inflate overloads
 * inflate R.layout.layout_search_box with or without a parent, and bind wraps a view that has
 * already been inflated. The forms without a component pass DataBindingUtil's default component.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.base.ISearchViewModel;

public abstract class LayoutSearchBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCloseQuery;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final CardView searchCardview;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Holds the last hint handed to setHintString and may be null. getHintString returns it
   * unchanged.
   */
  @Bindable
  protected String mHintString;

  @Bindable
  protected ISearchViewModel mVm;

  /**
   * _localFieldCount is passed to the base class as the number of observed fields, and the four
   * views come from the subclass's mapped bindings.
   */
  protected LayoutSearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCloseQuery, EditText etSearchQuery, CardView searchCardview,
      AppCompatImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseQuery = btnCloseQuery;
    this.etSearchQuery = etSearchQuery;
    this.searchCardview = searchCardview;
    this.searchIcon = searchIcon;
  }

  public abstract void setHintString(@Nullable String hintString);

  @Nullable
  public String getHintString() {
    return mHintString;
  }

  public abstract void setVm(@Nullable ISearchViewModel vm);

  @Nullable
  public ISearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. The inflated view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutSearchBoxBinding>inflateInternal(inflater, R.layout.layout_search_box, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false for attachToRoot, the view has no parent and gets no parent
    // layout params.
    return ViewDataBinding.<LayoutSearchBoxBinding>inflateInternal(inflater, R.layout.layout_search_box, null, false, component);
  }

  @NonNull
  public static LayoutSearchBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to this layout id and casts the result to this type.
    return (LayoutSearchBoxBinding)bind(component, view, R.layout.layout_search_box);
  }
}
