package addguest.offers

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller, GuestOffersAdapter (type 0): a row of the offer list, its binding and
 * the adapter whose callback its click reaches (ClickListener).
 */
class OfferViewHolder(val callback: GuestOffersAdapter, val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
