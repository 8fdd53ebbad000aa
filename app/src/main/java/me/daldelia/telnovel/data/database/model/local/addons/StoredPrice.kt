/*
 * Stores a price as an amount and currency code embedded in a Realm object, and rebuilds a Price
 * from them.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.types.EmbeddedRealmObject
import me.daldelia.telnovel.data.network.model.entities.Price
import java.util.Currency

open class StoredPrice : EmbeddedRealmObject {
    var amount: Double = 0.0
    var currencyCode: String = ""

    /**
     * Currency.getInstance throws IllegalArgumentException if currencyCode is not a recognized ISO
     * 4217 code.
     */
    fun toPrice() = Price(
        this.amount,
        Currency.getInstance(this.currencyCode)
    )
}
