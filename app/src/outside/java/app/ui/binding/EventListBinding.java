/*
 * Abstract base for the event list screen that stores a content layout, the list, an image, a
 * swipe-refresh layout and two nested bindings. It leaves setEvent() to a subclass such as
 * EventListFragmentBinding, which fills these fields from its view slots and keeps them current.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.daldelia.telnovel.modules.events.EventsViewModel;

public abstract class EventListBinding extends S.o_2 {

    public final ToolbarTitleBinding toolbarBinding;
    public final ConstraintLayout contentLayout;
    public final RecyclerView eventList;
    public final SearchFieldBinding emptyListBinding;
    public final AppCompatImageView eventImage;
    public final SwipeRefreshLayout refreshLayout;
    public EventsViewModel event;

    public EventListBinding(S.e_2 obj, View view, ToolbarTitleBinding toolbarTitleBinding, ConstraintLayout constraintLayout, RecyclerView recyclerView, SearchFieldBinding searchFieldBinding, AppCompatImageView appCompatImageView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 3 pairs with the three change ids, 0 to 2, that EventListFragmentBinding.k() routes
        // to its toolbar, visibility data and search header handlers.
        super(obj, view, 3);
        this.toolbarBinding = toolbarTitleBinding;
        this.contentLayout = constraintLayout;
        this.eventList = recyclerView;
        this.emptyListBinding = searchFieldBinding;
        this.eventImage = appCompatImageView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setEvent(EventsViewModel eventsViewModel);
}
