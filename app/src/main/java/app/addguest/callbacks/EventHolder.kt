package app.addguest.callbacks

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller, GuestListAdapter (event mode): a row of the event selector, its
 * binding and the adapter its click listener reports to.
 */
class EventHolder(val adapter: GuestListAdapter, val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
