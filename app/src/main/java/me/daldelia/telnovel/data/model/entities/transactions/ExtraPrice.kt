/*
 * Describes an extra charge as an amount, currency and gender.
 */
package me.daldelia.telnovel.data.model.entities.transactions

import java.util.Currency

import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.checkin.Gender

data class ExtraPrice(
        var amount: Double,
        var currency: Currency,
        var gender: Gender
) {
    /**
     * Built anew on each read, so it always reflects the current mutable amount and currency.
     */
    val price: Price
        get() = Price(amount, currency)
}
