/*
 * RecyclerView holder whose item view is the binding's root view; the binding itself stays
 * reachable through the binding field.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewDataBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.root);
        this.binding = viewDataBinding;
    }
}
