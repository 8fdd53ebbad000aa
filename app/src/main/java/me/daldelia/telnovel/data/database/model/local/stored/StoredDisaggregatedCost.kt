/*
 * Stores a cost as a Realm embedded object and converts it to DisaggregatedCostData, turning the
 * stored currency code string into a java.util.Currency.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.EmbeddedRealmObject
import java.util.Currency
import me.daldelia.telnovel.data.network.model.entities.DisaggregatedCostData

public open class StoredDisaggregatedCost : EmbeddedRealmObject {
    public var amount: Double = 0.0

    public var onlinePrice: Double? = null

    public var offlinePrice: Double? = null

    public var currency: String = "EUR"

    /**
     * Currency.getInstance throws IllegalArgumentException when the stored code is not a valid ISO
     * 4217 code.
     */
    public fun toDisaggregatedCostData(): DisaggregatedCostData {
        return DisaggregatedCostData(
            amount = amount,
            onlinePrice = onlinePrice,
            offlinePrice = offlinePrice,
            currency = Currency.getInstance(currency)
        )
    }
}
