/*
 * Fills the event card from an Event. setEvent stores the event and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings copies and clears these bits and, if either is set,
 * reads the name and the stats (bookings, impressions and revenue). It then writes the card's
 * texts and the revenue frame's visibility, and passes the whole event to helpers for the amount,
 * stats block, day and month. Bits above 0x3 live only inside one executeBindings call, as a local
 * record of which revenue case applied.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.model.entities.Revenue;
import me.daldelia.telnovel.data.model.entities.Stats;
import me.daldelia.telnovel.extension.BindingsKt;

public class ItemEventCardBindingImpl extends ItemEventCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The four containers have ids but receive no bound value. They go to slots 9 to 12, after slots
   * 0 to 8, which the constructor casts to the card root and the views that carry bindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 9);
    sViewsWithIds.put(R.id.layout_date, 10);
    sViewsWithIds.put(R.id.frameLayout, 11);
    sViewsWithIds.put(R.id.frameLayout2, 12);
  }
  // views
  @NonNull
  private final TextView mboundView4;

  // state
  private long mDirtyFlags = -1L;

  public ItemEventCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: 0 to 8 for the tagged views and 9 to 12 for the id-only containers listed
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemEventCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[11]
        , (FrameLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (CardView) bindings[0]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        );
    this.cardRevenue.setTag(null);
    // Slot 4 has no public field; it is filled only by setEventFormattedAmount.
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.personCard.setTag(null);
    this.stats.setTag(null);
    this.tvBookings.setTag(null);
    this.tvDay.setTag(null);
    this.tvEventName.setTag(null);
    this.tvMonth.setTag(null);
    this.tvViews.setTag(null);
    setRootTag(root);
    // First full bind, so the card is filled even before setEvent is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id for the event variable, matching notifyPropertyChanged(7) in setEvent; other ids
    // return false.
    if (7 == variableId) {
      setEvent((Event) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvent(@Nullable Event Event) {
    this.mEvent = Event;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Event Event = mEvent;
    boolean revenueVisible = true;
    int cardRevenueVisibility = View.VISIBLE;
    String eventName = null;
    Revenue statsGetRevenue = null;
    String bookingsText = null;
    String viewsText = null;
    boolean hasAmount = false;

    // With a null event or null stats, the counts stay null and are still passed to getString.
    // What the bookings and views texts show then depends on the two string resources.
    if ((dirtyFlags & 0x3L) != 0) {
      Stats eventGetStats = null;
      if (Event != null) {
        // read event.stats
        eventGetStats = Event.getStats();
        // read event.name
        eventName = Event.getName();
      }

      Integer statsGetBookingsCount = null;
      Integer statsGetImpressionsCount = null;
      if (eventGetStats != null) {
        // read event.stats.bookingsCount
        statsGetBookingsCount = eventGetStats.getBookingsCount();
        // read event.stats.impressionsCount
        statsGetImpressionsCount = eventGetStats.getImpressionsCount();
        // read event.stats.revenue
        statsGetRevenue = eventGetStats.getRevenue();
      }

      bookingsText = tvBookings.getResources().getString(R.string.txt_event_card_bookings, statsGetBookingsCount);
      viewsText = tvViews.getResources().getString(R.string.txt_event_card_views, statsGetImpressionsCount);

      // read event.stats.revenue.amount != null
      hasAmount = (statsGetRevenue != null ? statsGetRevenue.getAmount() : null) != null;
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasAmount) {
            // 0x20 records that an amount exists and 0x10 that none does; only 0x20 is tested
            // below.
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }

    // the revenue card is shown only when the revenue has both an amount and a currency
    if ((dirtyFlags & 0x20L) == 0 || (statsGetRevenue != null ? statsGetRevenue.getCurrency() : null) == null) {
      // Example: an amount is present but the currency is null. 0x20 is set, yet the currency test
      // clears revenueVisible, so the frame becomes GONE.
      revenueVisible = false;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      if (!hasAmount) {
        revenueVisible = false;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= revenueVisible ? 0x8L : 0x4L;
      }
      if (!revenueVisible) {
        // Example: when both amount and currency are set, the frame stays VISIBLE; if either is
        // missing, the flow ends here with GONE.
        cardRevenueVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Every view is rewritten together whenever 0x1 or 0x2 is set, so a new event refreshes the
      // whole card in one pass.
      this.cardRevenue.setVisibility(cardRevenueVisibility);
      // These helpers receive the whole event, possibly null, and decide the formatting
      // themselves.
      BindingsKt.setEventFormattedAmount(this.mboundView4, Event);
      BindingsKt.setEventStatsVisibility(this.stats, Event);
      TextViewBindingAdapter.setText(this.tvBookings, bookingsText);
      BindingsKt.formatDay(this.tvDay, Event);
      TextViewBindingAdapter.setText(this.tvEventName, eventName);
      BindingsKt.formatMonth(this.tvMonth, Event);
      TextViewBindingAdapter.setText(this.tvViews, viewsText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
