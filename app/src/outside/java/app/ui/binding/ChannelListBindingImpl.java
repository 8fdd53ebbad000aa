/*
 * Binds a ChannelsViewModel onto the channel list screen: the event name to the name text and the
 * list's presenter, the check-in counter to a formatted count text, and a progress value to the
 * progress bar's visibility. setChannel and the k callbacks only set bits in mDirtyFlags; c
 * snapshots and clears them under the lock, recomputes the groups whose masks match, writes the
 * views, and finally calls d() on the included listState. The hint of listState is set only on a
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.daldelia.telnovel.data.network.model.entities.Event;
import me.daldelia.telnovel.modules.channels.ChannelsViewModel;
import F4.A_2;
import I0.i_2;
import S.e_2;
import S.o_2;
import S.p_2;

public final class ChannelListBindingImpl extends ChannelListBindingBase {
  public static final A_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new A_2(11);
    sIncludes.w(3, 
            new String[] {"layout_search_box"},
            new int[] {5},
            new int[] {2131492969});
    // Five view ids mapped to binding slots 6 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296371, 6);
    sViewsWithIds.put(2131296975, 7);
    sViewsWithIds.put(2131296653, 8);
    sViewsWithIds.put(2131296930, 9);
    sViewsWithIds.put(2131296839, 10);
  }

  /**
   * Bits: 0x1 check-in counter, 0x2 listState, 0x4 local field 2, 0x8 channel replaced, 0x10 full
   * invalidation.
   */
  public long mDirtyFlags;

  public ChannelListBindingImpl(e_2 bindingComponent, View root,
      RelativeLayout searchBoxLayout, TextView countText, ProgressBar progressBar,
      RecyclerView recyclerView, SearchFieldBinding listState, SwipeRefreshLayout swipeRefresh,
      TextView nameText) {
    super(bindingComponent, root, searchBoxLayout, countText, progressBar, recyclerView,
        listState, swipeRefresh, nameText);
  }

  @Override
  public final void h() {
    synchronized(this) {
        // Assigns instead of ORing; 0x10 lies in every mask and is the only bit that sets the
        // hint.
        mDirtyFlags = 0x10L;
    }
    listState.h();
    m();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Without own bits, pending state is whatever listState.g() reports.
    if (listState.g()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean q(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 17 is accepted; any other returns false with no state change.
    if (17 == variableId) {
      setChannel((ChannelsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setChannel(ChannelsViewModel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      // 0x8 is in the event, counter and progress masks, but not in the hint mask.
      mDirtyFlags |= 0x8L;
    }
    b(17);
    m();
  }

  @Override
  public final void o(androidx.lifecycle.t_2 lifecycleOwner) {
    super.o(lifecycleOwner);
    // The same lifecycle owner is handed to the included listState.
    listState.o(lifecycleOwner);
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    // Field 0 is passed to r in c with the counter; field 2 is passed to p_2.a with the progress
    // value, so its bit 0x4 re-runs the progress group.
    switch (localFieldId) {
      case 0 :
        return onChangeChannelCheckInCounter((androidx.lifecycle.B_2) object, fieldId);
      case 1 :
        return onChangeListState((SearchFieldBinding) object, fieldId);
      case 2 :
        return onChangeChannelEvent((R5.n) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChannelCheckInCounter(androidx.lifecycle.B_2 ChannelCheckInCounter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListState(SearchFieldBinding ListState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChannelEvent(R5.n ChannelEvent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void c() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so changes during the pass set bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String listStateHint = null;
    Event channelEvent = null;
    java.lang.String channelEventName = null;
    ChannelsViewModel channel = mChannel;
    java.lang.Integer channelCheckInCounterGetValue = null;
    androidx.lifecycle.B_2 channelCheckInCounter = null;
    java.lang.String channelCheckInCounterText = null;
    java.lang.Integer channelProgressVisibilityGetValue = null;
    kotlinx.coroutines.flow.j_2 channelProgressVisibility = null;
    int channelProgressVisibilityN0 = 0;

    // 0x1d joins every bit but 0x2, so a lone listState change skips all reads here.
    if ((dirtyFlags & 0x1dL) != 0) {


        // 0x18 is channel plus invalidation; a null channel or event leaves the name null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (channel != null) {
                    // read channel.event
                    channelEvent = channel.event;
                }
                if (channelEvent != null) {
                    // read channel.event.name
                    channelEventName = channelEvent.getName();
                }
        }
        // 0x19 adds the counter bit; the formatted text is always built, from the value o_2.n
        // returns for the counter value, null included.
        if ((dirtyFlags & 0x19L) != 0) {
                if (channel != null) {
                    // read channel.checkInCounter
                    channelCheckInCounter = channel.checkInCounter;
                }
                r(0, channelCheckInCounter);


                if (channelCheckInCounter != null) {
                    // read channel.checkInCounter value
                    channelCheckInCounterGetValue = (java.lang.Integer) channelCheckInCounter.d();
                }

            int channelCheckInCounterN0 = o_2.n(channelCheckInCounterGetValue);

            channelCheckInCounterText = (countText.getResources().getString(2131886403, channelCheckInCounterN0));
        }
        // 0x1c adds bit 0x4 to channel plus invalidation, so a change on local field 2 refreshes
        // only the progress bar.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (channel != null) {
                    // read channel.progressVisibility
                    channelProgressVisibility = channel.progressVisibility;
                }
                p_2.a(this, 2, channelProgressVisibility);


                if (channelProgressVisibility != null) {
                    // read channel.progressVisibility value
                    channelProgressVisibilityGetValue = (java.lang.Integer) channelProgressVisibility.i();
                }

            channelProgressVisibilityN0 = o_2.n(channelProgressVisibilityGetValue);
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        i_2.v(this.countText, channelCheckInCounterText);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.progressBar.setVisibility(channelProgressVisibilityN0);
    }
    // Runs only for 0x10, for example on the first h() call, not when a channel is set.
    if ((dirtyFlags & 0x10L) != 0) {

            listStateHint = m.getResources().getString(2131886382);

        this.listState.setHint(listStateHint);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.listState.setPresenter(channel);
        i_2.v(this.nameText, channelEventName);
    }
    // Called on every pass, including those with no dirty bits.
    this.listState.d();
  }
}
