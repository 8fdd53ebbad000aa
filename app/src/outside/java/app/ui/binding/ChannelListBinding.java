package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsViewModel;

/**
 * Abstract base holding two nested bindings, toolbarBinding and emptyListBinding, beside its own
 * views; the subclass supplies setChannel().
 */
public abstract class ChannelListBinding extends S.o_2 {

    public final ToolbarTitleBinding toolbarBinding;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView channelList;
    public final SearchFieldBinding emptyListBinding;
    public final SwipeRefreshLayout refreshLayout;
    public AddGuestChannelsViewModel channel;

    public ChannelListBinding(S.e_2 obj, View view, ToolbarTitleBinding toolbarTitleBinding, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, SearchFieldBinding searchFieldBinding, SwipeRefreshLayout swipeRefreshLayout) {
        // The 4 is passed up; in the other pairs shown, this value equals the number of ids the
        // subclass's k() routes.
        super(obj, view, 4);
        this.toolbarBinding = toolbarTitleBinding;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.channelList = recyclerView;
        this.emptyListBinding = searchFieldBinding;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setChannel(AddGuestChannelsViewModel addGuestChannelsViewModel);
}
