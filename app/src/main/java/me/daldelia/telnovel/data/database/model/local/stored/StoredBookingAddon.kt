/*
 * Stores one booking add-on embedded in a Realm parent object, keeping its id and quantity as
 * strings, and converts it to BookingAddonData.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.EmbeddedRealmObject
import me.daldelia.telnovel.data.network.model.entities.BookingAddonData

class StoredBookingAddon : EmbeddedRealmObject {

    var addOnId: String = ""
    var quantity: String = ""

    /**
     * Arguments are passed by position, so their order must follow BookingAddonData's constructor
     * parameters.
     */
    fun toBookingAddonData(): BookingAddonData {
        return BookingAddonData(
            addOnId,
            quantity
        )
    }
}
