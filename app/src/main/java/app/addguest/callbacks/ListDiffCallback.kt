/*
 * Compares two item lists for DiffUtil, with field selecting the item type: 0 and 2 treat items as
 * Event, 1 as RsvpOffer, and any other value as Channel. Two items count as the same row when
 * their id matches (uuid for offers). They count as unchanged only when a fixed set of fields are
 * all equal, so DiffUtil can move, insert or rebind just the rows that changed.
 */
package app.addguest.callbacks

import androidx.recyclerview.widget.DiffUtil
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer

/**
 * Both lists must hold only the type chosen by field, since each comparison casts without checking
 * and a mismatch throws ClassCastException.
 */
class ListDiffCallback(val oldItems: List<Any>, val newItems: List<Any>, val field: Int) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(field){
            0 -> {
                val newItem = newItems[newItemPosition] as Event
                val oldItem = oldItems[oldItemPosition] as Event
                newItem.id == oldItem.id
            }
            1 -> {
                val newItem = newItems[newItemPosition] as RsvpOffer
                val oldItem = oldItems[oldItemPosition] as RsvpOffer
                newItem.uuid == oldItem.uuid
            }
            2 -> {
                val newItem = newItems[newItemPosition] as Event
                val oldItem = oldItems[oldItemPosition] as Event
                newItem.id == oldItem.id
            }
            else -> {
                val newItem = newItems[newItemPosition] as Channel
                val oldItem = oldItems[oldItemPosition] as Channel
                newItem.id == oldItem.id
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(field){
            0 -> {
                val newItem = newItems[newItemPosition] as Event
                val oldItem = oldItems[oldItemPosition] as Event
                // Only these seven fields count, so an Event that differs in any other field is
                // treated as unchanged and its row is not rebound.
                oldItem.name == newItem.name && oldItem.about == newItem.about && oldItem.startingTime == newItem.startingTime && oldItem.endingTime == newItem.endingTime && oldItem.coverUrl == newItem.coverUrl && oldItem.stats == newItem.stats && oldItem.venue == newItem.venue
            }
            1 -> {
                val newItem = newItems[newItemPosition] as RsvpOffer
                val oldItem = oldItems[oldItemPosition] as RsvpOffer
                // DiffUtil reaches this check only after the uuids already matched, so for offers
                // only legacyId and name decide whether a row is rebound.
                oldItem.legacyId == newItem.legacyId && oldItem.name == newItem.name && oldItem.uuid == newItem.uuid
            }
            2 -> {
                val newItem = newItems[newItemPosition] as Event
                val oldItem = oldItems[oldItemPosition] as Event
                oldItem.name == newItem.name && oldItem.about == newItem.about && oldItem.startingTime == newItem.startingTime && oldItem.endingTime == newItem.endingTime && oldItem.coverUrl == newItem.coverUrl && oldItem.stats == newItem.stats && oldItem.venue == newItem.venue
            }
            else -> {
                val newItem = newItems[newItemPosition] as Channel
                val oldItem = oldItems[oldItemPosition] as Channel
                // For channels, a change in checkIns alone, for example from 3 to 4, is enough to
                // rebind the row.
                oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.checkIns == newItem.checkIns
            }
        }
    }
}
