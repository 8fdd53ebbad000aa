/*
 * Holds a list screen's views for a data binding. The constructor stores the views passed in and
 * gives the root and the observed-slot count to ViewDataBinding. The model sits in mListModel, and
 * subclasses supply its setter through setListModel.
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
import addguest.offers.ListViewModel;

/**
 * Base for an add-guest list screen bound to a ListViewModel. The 3 passed to the base is its
 * observed-slot count, the same role the 4 plays in AbstractEventSelectorBinding.
 */
public abstract class AbstractListBinding extends ViewDataBinding {

    /**
     * No code in this class assigns it, so it stays null after construction until something else
     * sets it.
     */
    public ListViewModel mListModel;
    /**
     * This is the binding of an included layout rather than a view, so its views are reached
     * through that binding.
     */
    public final EmptyListMessageLayoutBinding searchBox;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public AbstractListBinding(DataBindingComponent _bindingComponent, View _root, EmptyListMessageLayoutBinding searchBox, ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, 3);
        this.searchBox = searchBox;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Each concrete subclass decides how storing a new model leads to a rebind.
     */
    public abstract void setListModel(ListViewModel listModel);

}
