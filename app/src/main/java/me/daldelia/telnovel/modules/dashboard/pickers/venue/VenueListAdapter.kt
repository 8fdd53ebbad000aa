/*
 * Shows paged venues as data-bound rows for the picker, giving each row its venue and the shared
 * PickerViewModel. Each submitted paged list is diffed with VenueDiffCallback, so only rows whose
 * identity or shown fields changed are rebound.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.venue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.BR
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel

class VenueListAdapter(
    val viewModel: PickerViewModel
) : PagedListAdapter<Venue, VenueListAdapter.ViewHolder>(VenueDiffCallback) {
    private var networkState: NetworkState? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // The row is inflated as a generic ViewDataBinding, so the holder sets its variables by BR
        // id.
        val dataUserBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_venue_picker_list, viewGroup, false)
        return ViewHolder(dataUserBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        // getItem returns null for positions that have not loaded yet, and such rows are not
        // bound.
        getItem(index)?.let { viewHolder.bind(viewModel, it) }
    }

    inner class ViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: PickerViewModel, venue: Venue) {
            binding.setVariable(BR.venue, venue)
            binding.setVariable(BR.vm, viewModel)
            // The variables are applied now instead of on the next frame, so a recycled row does
            // not briefly show the previous venue.
            binding.executePendingBindings()
        }
    }

    companion object {
        val VenueDiffCallback: DiffUtil.ItemCallback<Venue> = object : DiffUtil.ItemCallback<Venue>() {
            override fun areItemsTheSame(oldItem: Venue, newItem: Venue): Boolean {
                // Identity is the id alone, so a venue whose name changed but whose id stayed the
                // same keeps its row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Venue, newItem: Venue): Boolean {
                // Only these fields are compared; a change in any other Venue field does not
                // rebind the row.
                return oldItem.name == newItem.name &&
                        oldItem.coverUrl == newItem.coverUrl &&
                        oldItem.logoUrl == newItem.logoUrl &&
                        oldItem.about == newItem.about &&
                        oldItem.phone == newItem.phone &&
                        oldItem.address == newItem.address &&
                        oldItem.coordinate == newItem.coordinate
            }
        }
    }
}
