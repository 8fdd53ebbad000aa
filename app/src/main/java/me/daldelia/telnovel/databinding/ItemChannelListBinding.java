/*
 * Holds the views of the channel list row (a round image, a counter text and a title line)
 * together with the Channel they show. It creates the row either by inflating item_channel_list or
 * by attaching to a view already inflated from it. Callers get an instance from inflate or bind,
 * then pass a Channel to setChannel. The concrete subclass implements setChannel by refreshing the
 * three views.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Channel;

@SuppressWarnings("unchecked")
public abstract class ItemChannelListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView CircleImageView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView line1;

  /**
   * Read by getChannel and by the subclass when it fills the views; only the subclass's setChannel
   * writes it.
   */
  @Bindable
  protected Channel mChannel;

  protected ItemChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView CircleImageView, TextView counter, TextView line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CircleImageView = CircleImageView;
    this.counter = counter;
    this.line1 = line1;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  /**
   * Uses the default binding component. Pass the list's parent as root with attachToRoot false so
   * that the row takes its layout params from the parent without being added to it.
   */
  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default; the three-argument inflate
   * forwards here.
   */
  @NonNull
  @Deprecated
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelListBinding>inflateInternal(inflater, R.layout.item_channel_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row's root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelListBinding>inflateInternal(inflater, R.layout.item_channel_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_channel_list; the cast assumes that layout.
   */
  public static ItemChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChannelListBinding)bind(component, view, R.layout.item_channel_list);
  }
}
