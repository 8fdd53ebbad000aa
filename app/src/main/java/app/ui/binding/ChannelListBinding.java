/*
 * Declares the views of a channel list screen (a content layout, a progress bar, a list, a
 * swipe-refresh layout and two nested bindings) plus the view model field that the subclass's
 * setChannel() fills. The constructor only stores what the caller passes; building the views and
 * reacting to changes is left to the concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.databinding.EmptyListMessageLayoutBinding;
import me.daldelia.telnovel.databinding.LayoutSearchBoxBinding;
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsViewModel;

/**
 * Abstract base holding two nested bindings, toolbarBinding and emptyListBinding, beside its own
 * views; the subclass supplies setChannel(). The two included layouts are the program's
 * (empty_list_message_layout and layout_search_box), so their bindings are the program's.
 */
public abstract class ChannelListBinding extends ViewDataBinding {

    public final EmptyListMessageLayoutBinding toolbarBinding;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView channelList;
    public final LayoutSearchBoxBinding emptyListBinding;
    public final SwipeRefreshLayout refreshLayout;
    public AddGuestChannelsViewModel channel;

    public ChannelListBinding(DataBindingComponent obj, View view, EmptyListMessageLayoutBinding toolbarTitleBinding, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, LayoutSearchBoxBinding searchFieldBinding, SwipeRefreshLayout swipeRefreshLayout) {
        // The 4 goes to ViewDataBinding as its local field count, so any change id a subclass
        // registers must lie in 0 to 3.
        super(obj, view, 4);
        // Parameter names differ from the fields: toolbarTitleBinding is stored as toolbarBinding
        // and searchFieldBinding as emptyListBinding, so match arguments by type and position, not
        // by name.
        this.toolbarBinding = toolbarTitleBinding;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.channelList = recyclerView;
        this.emptyListBinding = searchFieldBinding;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setChannel(AddGuestChannelsViewModel addGuestChannelsViewModel);
}
