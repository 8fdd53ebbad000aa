package app.addguest.callbacks

import androidx.recyclerview.widget.DiffUtil
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer

/**
 * field sets the element type: 0 and 2 compare Events, 1 RsvpOffers, any other value Channels.
 * Both lists must hold only that type, or the casts throw.
 */
class ListDiffCallback(val oldItems: List<Any>, val newItems: List<Any>, val field: Int) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Identity is id or uuid only, so an item whose contents change keeps its row and is redrawn
     * instead of removed and inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(field){
            0 -> {
                val ela1 = newItems[newItemPosition] as Event
                val ela = oldItems[oldItemPosition] as Event
                ela1.id == ela.id
            }
            1 -> {
                val ela1 = newItems[newItemPosition] as RsvpOffer
                val ela = oldItems[oldItemPosition] as RsvpOffer
                ela1.uuid == ela.uuid
            }
            2 -> {
                val ela1 = newItems[newItemPosition] as Event
                val ela = oldItems[oldItemPosition] as Event
                ela1.id == ela.id
            }
            else -> {
                val ela1 = newItems[newItemPosition] as Channel
                val ela = oldItems[oldItemPosition] as Channel
                ela1.id == ela.id
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(field){
            0 -> {
                val ela1 = newItems[newItemPosition] as Event
                val ela = oldItems[oldItemPosition] as Event
                // Only these fields count; a change to any other Event field leaves the row as it
                // was.
                ela.name == ela1.name && ela.about == ela1.about && ela.startingTime == ela1.startingTime && ela.endingTime == ela1.endingTime && ela.coverUrl == ela1.coverUrl && ela.stats == ela1.stats && ela.venue == ela1.venue
            }
            1 -> {
                val ela1 = newItems[newItemPosition] as RsvpOffer
                val ela = oldItems[oldItemPosition] as RsvpOffer
                // DiffUtil asks this only after the uuids matched, so the uuid check always passes
                // and only legacyId and name can differ.
                ela.legacyId == ela1.legacyId && ela.name == ela1.name && ela.uuid == ela1.uuid
            }
            2 -> {
                val ela1 = newItems[newItemPosition] as Event
                val ela = oldItems[oldItemPosition] as Event
                ela.name == ela1.name && ela.about == ela1.about && ela.startingTime == ela1.startingTime && ela.endingTime == ela1.endingTime && ela.coverUrl == ela1.coverUrl && ela.stats == ela1.stats && ela.venue == ela1.venue
            }
            else -> {
                val ela1 = newItems[newItemPosition] as Channel
                val ela = oldItems[oldItemPosition] as Channel
                // checkIns is compared so that a changed count from a new list redraws the channel
                // row.
                ela.id == ela1.id && ela.name == ela1.name && ela.checkIns == ela1.checkIns
            }
        }
    }
}
