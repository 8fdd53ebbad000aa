/*
 * Binding base for the channel list screen that holds a search box layout, count and name text
 * views, a progress bar, a recycler view, a swipe refresh layout and an included
 * SearchFieldBinding named listState, plus the ChannelsViewModel in mChannel that the subclass
 * sets through setChannel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.daldelia.telnovel.modules.channels.ChannelsViewModel;
import S.e_2;
import S.o_2;

public abstract class ChannelListBindingBase extends o_2 {
  public final RelativeLayout searchBoxLayout;

  public final TextView countText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SearchFieldBinding listState;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView nameText;

  public ChannelsViewModel mChannel;

  public ChannelListBindingBase(e_2 _bindingComponent, View _root,
      RelativeLayout searchBoxLayout, TextView countText, ProgressBar progressBar,
      RecyclerView recyclerView, SearchFieldBinding listState, SwipeRefreshLayout swipeRefresh,
      TextView nameText) {
    // The 3 is passed to the super constructor; the subclass handles local field ids 0 to 2 in k.
    super(_bindingComponent, _root, 3);
    this.searchBoxLayout = searchBoxLayout;
    this.countText = countText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.listState = listState;
    this.swipeRefresh = swipeRefresh;
    this.nameText = nameText;
  }

  public abstract void setChannel(ChannelsViewModel channel);
}
