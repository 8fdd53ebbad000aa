package app.list.holder;

import addguest.offers.GuestOffersAdapter;

import S.o_2;

import androidx.recyclerview.widget.RecyclerView;

public final class RowHolder extends RecyclerView.ViewHolder {

    public final GuestOffersAdapter state;
    public final o_2 binding;
    
    public RowHolder(GuestOffersAdapter state, o_2 binding) {
        // The RecyclerView superclass throws on a null item view, so binding.m must be set.
        super(binding.m);
        this.state = state;
        this.binding = binding;
    }
}
