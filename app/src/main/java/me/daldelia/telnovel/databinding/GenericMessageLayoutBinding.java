/*
 * Holds typed references to the views of the generic_message_layout layout and a MessageLayoutData
 * variable, data, that supplies their texts. The inflate methods create the tree from
 * R.layout.generic_message_layout, and bind wraps an existing tree. Both return the concrete
 * subclass, which fills in title, content and the button label and hides the title or button when
 * their text is null. Callers call setData after inflating, and the views change on the next
 * rebind.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.extension.MessageLayoutData;

public abstract class GenericMessageLayoutBinding extends ViewDataBinding {
  /**
   * Its text and visibility follow data's button label; no click handling is bound to it here.
   */
  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout genericMessageLayout;

  /**
   * Hidden when data's title is null.
   */
  @NonNull
  public final TextView title;

  /**
   * Null until setData; while null, every bound text is null.
   */
  @Bindable
  protected MessageLayoutData mData;

  /**
   * The subclass passes the views from the inflated tree in this fixed order; _localFieldCount is
   * the number of observable slots, zero in the subclass.
   */
  protected GenericMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionBtn, TextView content, LinearLayout genericMessageLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.content = content;
    this.genericMessageLayout = genericMessageLayout;
    this.title = title;
  }

  public abstract void setData(@Nullable MessageLayoutData data);

  /**
   * Returns the value last passed to setData, possibly null.
   */
  @Nullable
  public MessageLayoutData getData() {
    return mData;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the new tree to root.
   */
  @NonNull
  public static GenericMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GenericMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenericMessageLayoutBinding>inflateInternal(inflater, R.layout.generic_message_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the returned root to a container.
   */
  @NonNull
  public static GenericMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GenericMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenericMessageLayoutBinding>inflateInternal(inflater, R.layout.generic_message_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from generic_message_layout.
   */
  public static GenericMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GenericMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this layout's binding class.
    return (GenericMessageLayoutBinding)bind(component, view, R.layout.generic_message_layout);
  }
}
