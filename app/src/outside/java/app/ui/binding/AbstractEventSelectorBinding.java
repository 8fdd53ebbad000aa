package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.DataBindingComponent;
import binding.ViewDataBinding;
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsViewModel;

/**
 * Base for the add-guest event list screen. The 4 passed to the base is the count of observed
 * slots; EventSelectorBinding uses local ids 0 to 3 in onFieldChange.
 */
public abstract class AbstractEventSelectorBinding extends ViewDataBinding {

    public AddGuestEventsViewModel mEventSelector;
    /**
     * The two include bindings, searchBox and emptyMessageLayout, are themselves observed, at
     * local ids 0 and 2.
     */
    public final ToolbarTitleBinding searchBox;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final SearchFieldBinding emptyMessageLayout;
    public final SwipeRefreshLayout swipeRefresh;

    public AbstractEventSelectorBinding(DataBindingComponent _bindingComponent, View _root, ToolbarTitleBinding searchBox, ConstraintLayout rootLayout, ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, SearchFieldBinding emptyMessageLayout, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, 4);
        this.searchBox = searchBox;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyMessageLayout = emptyMessageLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setEventSelector(AddGuestEventsViewModel eventSelector);

}
