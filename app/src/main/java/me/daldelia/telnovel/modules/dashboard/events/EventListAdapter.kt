/*
 * Shows a list of events as cards inflated from item_event_card, setting each event into the
 * card's data binding. setEventList compares the held list with the new one through EventListDiff
 * before swapping it in, so only changed rows are redrawn. Two optional callbacks report back: a
 * card tap hands over its event, and binding the final position reports the list size.
 */
package me.daldelia.telnovel.modules.dashboard.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.BR
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Event

class EventListAdapter : RecyclerView.Adapter<EventListAdapter.ViewHolder>() {
    private var list: List<Event> = listOf()
    var didUserClickOnItem: ((Event) -> Unit)? = null
    var didCarrouselDisplayLastItem: ((Int) -> Unit)? = null

    fun setEventList(newList: List<Event>) {
        val diff = EventListDiff(list, newList)
        val result = DiffUtil.calculateDiff(diff)
        // The diff is calculated first because it reads the list that is still held. The swap
        // comes before the dispatch, so any rebinds it triggers read the new list.
        list = newList.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EventListAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_event_card, viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventListAdapter.ViewHolder, position: Int) {
        holder.bind(list[position]).apply {
            if (isCarrouselDisplayingLastIndex(position)) {
                // At the last index, position + 1 equals list.size; for example, 10 events report
                // 10.
                didCarrouselDisplayLastItem?.invoke(position + 1)
            }
        }
    }

    private fun isCarrouselDisplayingLastIndex(position: Int): Boolean {
        return (position == list.lastIndex)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(
         val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: Event) {
            // Data binding variable id of the event in item_event_card
            binding.setVariable(BR.event, event)
            // The listener is reset on every bind, so a recycled card reports the event it now
            // shows.
            binding.root.setOnClickListener {
                didUserClickOnItem?.invoke(event)
            }
            binding.executePendingBindings()
        }
    }

}
