/*
 * Holds the views of the event card together with the Event they show. These are the name, day and
 * month texts, a stats block with bookings and views counts, and a revenue frame. Instances come
 * from inflate or bind, and setEvent, implemented by the subclass, refreshes the card from the
 * event. The layout, layoutDate, frameLayout and frameLayout2 fields are containers that no bound
 * value writes to; they are exposed so callers can reach them.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Event;

@SuppressWarnings("unchecked")
public abstract class ItemEventCardBinding extends ViewDataBinding {
  /**
   * Frame that the subclass switches between VISIBLE and GONE according to the event's revenue.
   */
  @NonNull
  public final FrameLayout cardRevenue;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout layoutDate;

  /**
   * Root of the card layout; the subclass maps it from slot 0.
   */
  @NonNull
  public final CardView personCard;

  /**
   * Stats block whose visibility the subclass hands to setEventStatsVisibility together with the
   * whole event.
   */
  @NonNull
  public final ConstraintLayout stats;

  @NonNull
  public final TextView tvBookings;

  /**
   * The day and month texts are formatted from the whole event by helpers in the subclass, not set
   * from a plain string.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvViews;

  /**
   * Only setEvent in the subclass writes this field; getEvent returns it unchanged, null included.
   */
  @Bindable
  protected Event mEvent;

  protected ItemEventCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardRevenue, FrameLayout frameLayout, FrameLayout frameLayout2,
      LinearLayout layout, ConstraintLayout layoutDate, CardView personCard,
      ConstraintLayout stats, TextView tvBookings, TextView tvDay, TextView tvEventName,
      TextView tvMonth, TextView tvViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRevenue = cardRevenue;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.layout = layout;
    this.layoutDate = layoutDate;
    this.personCard = personCard;
    this.stats = stats;
    this.tvBookings = tvBookings;
    this.tvDay = tvDay;
    this.tvEventName = tvEventName;
    this.tvMonth = tvMonth;
    this.tvViews = tvViews;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventCardBinding>inflateInternal(inflater, R.layout.item_event_card, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the card's root gets no layout params from a container.
   */
  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventCardBinding>inflateInternal(inflater, R.layout.item_event_card, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_event_card; the cast assumes that layout.
   */
  public static ItemEventCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventCardBinding)bind(component, view, R.layout.item_event_card);
  }
}
