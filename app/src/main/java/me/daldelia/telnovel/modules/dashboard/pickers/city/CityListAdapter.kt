/*
 * Shows the paged city list in a RecyclerView. Each row inflates item_city_picker_list as a data
 * binding, and the city and the shared PickerViewModel are set as its variables. When a new list
 * is submitted, cityDiffCallback works out which rows moved or changed.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.city

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.BR
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel

class CityListAdapter(val viewModel: PickerViewModel) : PagedListAdapter<City, CityListAdapter.ViewHolder>(cityDiffCallback) {

    private var networkState: NetworkState? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val listItem = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_city_picker_list, viewGroup, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // getItem returns null for a position whose data has not loaded yet, and such a row is not
        // bound.
        val city = getItem(position)
        if (city != null) {
            viewHolder.bind(viewModel, city)
        }
    }

    companion object {
        /**
         * Rows count as the same item when their ids match. Among those, a difference in
         * coordinate, country, coverUrl or name makes the row rebind. For example, the same id
         * with a new name is treated as a change rather than a removal followed by an insertion.
         */
        val cityDiffCallback = object : DiffUtil.ItemCallback<City>() {
            override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: City, newItem: City): Boolean {
                return (oldItem.coordinate == newItem.coordinate
                        && oldItem.country == newItem.country
                        && oldItem.coverUrl == newItem.coverUrl
                        && oldItem.name == newItem.name)
            }
        }
    }

    inner class ViewHolder(val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: PickerViewModel, city: City) {
            // BR.city and BR.vm must match variables declared in the item layout. If they don't,
            // setVariable returns false and nothing is bound.
            binding.setVariable(BR.city, city)
            binding.setVariable(BR.vm, viewModel)
            // Applies the bindings right away, so the recycled row shows the new city before it is
            // laid out instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
