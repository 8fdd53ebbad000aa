package me.daldelia.telnovel.data.database.model.local.stored

import converters.RealmConverters
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import me.daldelia.telnovel.data.network.model.entities.transactions.EventDetails
import me.daldelia.telnovel.data.network.model.entities.transactions.ExtraPrice

/**
 * Keeps element order, and an empty list gives an empty result. Always returns a new list.
 */
fun RealmList<StoredExtraPrice>.getMutableList(): List<ExtraPrice> = map {
    it.getExtraPrice()
}.toMutableList()

/**
 * What is stored about an event for its bookings: the extra prices set at the door and when its
 * bookings were last downloaded (null before the first download).
 */
class StoredEventDetails : RealmObject {
    @PrimaryKey
    var _id: Int = 0
    var _partition: String = ""
    var extraPricesList: RealmList<StoredExtraPrice> = realmListOf()
    var lastUpdate: RealmInstant? = null

    val eventDetails: EventDetails
        get() = EventDetails(_id, extraPricesList.getMutableList(), lastUpdate?.let { RealmConverters.toZonedDateTime(it) })
}
