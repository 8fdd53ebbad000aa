package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daldelia.telnovel.databinding.EmptyListMessageLayoutBinding;
import me.daldelia.telnovel.databinding.LayoutSearchBoxBinding;
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsViewModel;

/**
 * Base for the add-guest event list screen. Its includes are the program's empty_list_message_layout
 * (searchBox) and layout_search_box (emptyMessageLayout), with the program's bindings. The 4 passed to the base is the count of observed
 * slots; EventSelectorBinding uses local ids 0 to 3 in onFieldChange.
 */
public abstract class AbstractEventSelectorBinding extends ViewDataBinding {

    public AddGuestEventsViewModel mEventSelector;
    /**
     * The two include bindings, searchBox and emptyMessageLayout, are themselves observed, at
     * local ids 0 and 2.
     */
    public final EmptyListMessageLayoutBinding searchBox;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final LayoutSearchBoxBinding emptyMessageLayout;
    public final SwipeRefreshLayout swipeRefresh;

    public AbstractEventSelectorBinding(DataBindingComponent _bindingComponent, View _root, EmptyListMessageLayoutBinding searchBox, ConstraintLayout rootLayout, ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, LayoutSearchBoxBinding emptyMessageLayout, SwipeRefreshLayout swipeRefresh) {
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
