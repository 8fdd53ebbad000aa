package channels

import addguest.offers.GuestOffersAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller, GuestOffersAdapter (channel type): a row of the channel selector, its
 * binding and the adapter whose callback its click reaches (ClickListener).
 */
class ChannelViewHolder(val callback: GuestOffersAdapter, val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
