/*
 * Tells DiffUtil how two event lists relate: rows match when their ids are equal, and a matched
 * row counts as unchanged only when the listed fields all compare equal.
 */
package me.daldelia.telnovel.modules.dashboard.events

import androidx.recyclerview.widget.DiffUtil
import me.daldelia.telnovel.data.model.entities.Event

class EventListDiff(val oldList: List<Event>, val newList: List<Event>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].id == oldList[oldItemPosition].id
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any field not listed here can change without the card being rebound. Stats and venue are
        // compared with ==, so they count as equal only as far as their own equals allows.
        return oldList[oldItemPosition].name == newList[newItemPosition].name
                && oldList[oldItemPosition].about == newList[newItemPosition].about
                && oldList[oldItemPosition].startingTime == newList[newItemPosition].startingTime
                && oldList[oldItemPosition].endingTime == newList[newItemPosition].endingTime
                && oldList[oldItemPosition].coverUrl == newList[newItemPosition].coverUrl
                && oldList[oldItemPosition].stats == newList[newItemPosition].stats
                && oldList[oldItemPosition].venue == newList[newItemPosition].venue
    }
}
