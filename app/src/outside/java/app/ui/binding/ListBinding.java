/*
 * Abstract base holding a progress bar, a list and a view model, with setViewModel() left to a
 * subclass such as ProgressListBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ViewDataBindingBase;

public abstract class ListBinding extends S.o_2 {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public ViewDataBindingBase viewModel;

    public ListBinding(S.e_2 obj, View view, ProgressBar progressBar, RecyclerView recyclerView) {
        // The 1 pairs with the single id, 0, that ProgressListBinding.k() accepts.
        super(obj, view, 1);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ViewDataBindingBase viewDataBindingBase);
}
