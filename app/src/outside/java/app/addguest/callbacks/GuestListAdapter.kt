@file:Suppress("UNCHECKED_CAST")

package app.addguest.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.channels.ui.ChannelsEventHandler
import app.channels.ui.ItemViewHolder
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.transactions.ChannelCheckIns

/**
 * field fixes the mode for view creation and binding: 0 event cards, 1 channels, any other value
 * button rows. items must be set before the list is shown, since every access uses !!.
 */
class GuestListAdapter(val field: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: Function1<*, *>? = null

    // Load-more callback in the event modes; the channel mode keeps a list here
    var extra: Any? = null
    var items: List<Any>? = null

    /**
     * Channel mode starts with an empty list so the !! accesses never throw; extra holds a list
     * here and is never called as the load-more callback.
     */
    constructor(channelsEventHandler: ChannelsEventHandler) : this(1) {
        onItemClick = channelsEventHandler
        extra = ArrayList<Any>()
        items = emptyList()
    }

    /**
     * Updates the check-ins of the first matching channel whose count changed and refreshes its row.
     */
    fun updateCheckIns(checkInsFlow: ChannelCheckIns) {
        // Stops at the first channel with a matching id; a later duplicate is left unchanged, and
        // an unchanged count skips the row refresh.
        items!!.forEachIndexed { index, item ->
            val channel = item as Channel
            if (channel.id == checkInsFlow.channelId && channel.checkIns != checkInsFlow.checkIns) {
                // The channel object is changed in place, so a diff against a list holding the
                // same instance would see equal contents; the explicit notify redraws the row.
                channel.checkIns = checkInsFlow.checkIns
                notifyItemChanged(index)
                return
            }
        }
    }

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

                    // A listener is built on each bind so a recycled row always reports the item
                    // it now shows.
                    val itemClickListener = ClickListener(EVENT_CLICK, holder.adapter, item)
                    root.setOnClickListener(itemClickListener)
                    executePendingBindings()
                }

                // Binding the last row asks for the next page at offset item count; with 20 items,
                // index 19 requests offset 20. Rebinding that row calls again with the same
                // offset.
                if (position == items!!.lastIndex) {
                    val nextOffset = position + 1
                    (extra as ((Int) -> Unit)?)?.let { onLoadMore -> onLoadMore(nextOffset) }
                }
            }
            1 -> {
                holder as ItemViewHolder
                val item = items!![position] as Channel

                holder.itemModel.run {
                    setVariable(4, item)

                    val itemClickListener = ClickListener(CHANNEL_CLICK, holder.dataSource, item)

                    root.setOnClickListener(itemClickListener)
                    executePendingBindings()
                }
            }
            else -> {
                holder as ButtonViewHolder
                val item = items!![position] as Event

                holder.binding.run {
                    setVariable(9, item)

                    val itemClickListener = ClickListener(EVENTS_LIST_CLICK, holder.callback, item)
                    root.setOnClickListener(itemClickListener)
                    executePendingBindings()
                }

                if (position == items!!.lastIndex) {
                    val nextOffset = position + 1
                    (extra as ((Int) -> Unit)?)?.let { onLoadMore -> onLoadMore(nextOffset) }
                }
            }
        }
    }

    /**
     * viewType is not used; the mode alone picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(field) {
        0 -> {
            val layoutInflater = LayoutInflater.from(parent.context)

            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.event_card,
                parent,
                false)
            EventHolder(this, binding)
        }
        1 -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_guest_list,
                parent,
                false)
            ItemViewHolder(this, binding)
        }
        else -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.rsvp_admin_guest_list_button_row,
                parent,
                false)
            ButtonViewHolder(this, binding)
        }
    }
}
