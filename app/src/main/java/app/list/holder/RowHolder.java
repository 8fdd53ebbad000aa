package app.list.holder;

import addguest.offers.GuestOffersAdapter;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RowHolder extends RecyclerView.ViewHolder {

    public final GuestOffersAdapter state;
    public final ViewDataBinding binding;
    
    public RowHolder(GuestOffersAdapter state, ViewDataBinding binding) {
        // The RecyclerView superclass throws on a null item view, so the binding's root must be set.
        super(binding.getRoot());
        this.state = state;
        this.binding = binding;
    }
}
