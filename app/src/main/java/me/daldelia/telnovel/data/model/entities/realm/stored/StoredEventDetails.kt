/*
 * Stores one event's extra prices and last update as a Realm object, with each field kept private
 * behind explicit get and set methods. Constructor arguments reach the fields only through init,
 * and getEventDetails turns the stored rows into an EventDetails through the getMutableList
 * extension at the end of the file.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date

import me.daldelia.telnovel.data.model.entities.transactions.EventDetails
import me.daldelia.telnovel.data.model.entities.transactions.ExtraPrice

/**
 * Every parameter has a default, so Realm can create the object without arguments.
 */
open class StoredEventDetails(
    _id: Int = 0,
    _partition: String = "",
    extraPricesList: RealmList<StoredExtraPrice>? = null,
    lastUpdate: Date? = null,
) : RealmObject() {

    @PrimaryKey
    private var _id: Int = 0

    @Required
    private var _partition: String = ""

    fun get_id(): Int {
        return _id
    }

    fun set_id(_id: Int) {
        this._id = _id
    }

    fun get_partition(): String {
        return _partition
    }

    fun set_partition(_partition: String) {
        this._partition = _partition
    }

    private var extraPricesList: RealmList<StoredExtraPrice>? = null

    fun getExtraPricesList(): RealmList<StoredExtraPrice>? {
        return extraPricesList
    }

    fun setExtraPricesList(extraPricesList: RealmList<StoredExtraPrice>?) {
        this.extraPricesList = extraPricesList
    }

    private var lastUpdate: Date? = null

    fun getLastUpdate(): Date? {
        return lastUpdate
    }

    fun setLastUpdate(lastUpdate: Date?) {
        this.lastUpdate = lastUpdate
    }

    /**
     * Runs after the property initializers above, so the constructor arguments replace the zero,
     * empty and null defaults.
     */
    init {
        this._id = _id
        this._partition = _partition
        this.extraPricesList = extraPricesList
        this.lastUpdate = lastUpdate
    }

    /**
     * The primary key becomes currentEventId. A null list stays null rather than turning into an
     * empty list.
     */
    fun getEventDetails(): EventDetails {
        return EventDetails(
            id = _id,
            extraPricesList = extraPricesList?.getMutableList(),
            lastUpdate = lastUpdate,
        )
    }
}

/**
 * Each row goes through getExtraPrice, so one row with a bad currency or gender makes the whole
 * conversion throw.
 */
fun RealmList<StoredExtraPrice>.getMutableList(): MutableList<ExtraPrice> {
    // map keeps row order, and an empty list gives an empty mutable list.
    return map { it.getExtraPrice() }.toMutableList()
}
