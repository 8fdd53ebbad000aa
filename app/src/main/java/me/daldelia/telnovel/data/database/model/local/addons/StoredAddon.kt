/*
 * Holds an addon as a Realm object and turns it back into the network-layer AddonData, converting
 * its nested stored price and localized texts through their own converters.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import java.util.Currency

import me.daldelia.telnovel.data.network.model.entities.AddonData
import me.daldelia.telnovel.data.network.model.entities.Price

class StoredAddon : RealmObject {
    
    /**
     * Realm keys objects by this value, so two addons with the same id cannot be stored side by
     * side.
     */
    @PrimaryKey
    var _id: String = ""
    
    var type: String = ""
    var eventId: String = ""
    var fixedPrice: StoredPrice? = null
    var quantity: Int? = null
    var isRefundable: Boolean = false
    var name: StoredLocalizedText? = null
    var description: StoredLocalizedText? = null
    var itemsIncluded: Int? = null
    
    /**
     * Arguments are positional, so their order must match AddonData's constructor.
     */
    fun toAddonData(): AddonData {
        return AddonData(
            _id,
            type,
            eventId,
            // Without a stored price the addon is free, in euros
            fixedPrice?.toPrice() ?: Price(0.0, Currency.getInstance("EUR")),
            quantity,
            isRefundable,
            name?.toLocalizedTextData(),
            description?.toLocalizedTextData(),
            itemsIncluded
        )
    }

}
