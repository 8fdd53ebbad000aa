/*
 * RecyclerView adapter whose rows depend on the mode in field, and only mode 0 (event rows) is
 * built here. Each bound event row gets a ClickListener that later calls onItemClick. Binding the
 * last row calls the load-more callback in extra with the next offset, so scrolling to the end
 * pages in more events.
 */
@file:Suppress("UNCHECKED_CAST")

package app.addguest.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event

class GuestListAdapter(val field: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: Function1<*, *>? = null

    // Load-more callback in the event modes; the channel mode keeps a list here
    var extra: Any? = null
    var items: List<Any>? = null

    /**
     * All branches give the same count. The items list must be assigned before the adapter is
     * attached, or the !! throws.
     */
    override fun getItemCount() = when(field) {
        0 -> items!!.size
        1 -> items!!.size
        else -> items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(field) {
            0 -> {
                holder as EventHolder
                val item = items!![position] as Event

                holder.binding.run {
                    setVariable(9, item)

                    val itemClickListener = ClickListener(EVENT_CLICK, holder.adapter, item)
                    root.setOnClickListener(itemClickListener)
                    executePendingBindings()
                }

                // For 20 items, binding position 19 calls extra(20), and rebinding that same row
                // calls it again with the same offset.
                if (position == items!!.lastIndex) {
                    val nextOffset = position + 1
                    (extra as ((Int) -> Unit)?)?.let { onLoadMore -> onLoadMore(nextOffset) }
                }
            }
        }
    }

    /**
     * Only mode 0 inflates a holder, and onBindViewHolder likewise does nothing for other modes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(field) {
        0 -> {
            val layoutInflater = LayoutInflater.from(parent.context)

            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_add_guest_event,
                parent,
                false)
            EventHolder(this, binding)
        }
        // The channel and button-row modes are in GuestListAdapter.rest.kt, not built.
        else -> throw IllegalStateException("No rows of mode $field here")
    }
}
