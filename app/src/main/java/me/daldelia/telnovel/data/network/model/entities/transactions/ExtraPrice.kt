/*
 * Extra price tied to a gender, stored as an amount plus a currency.
 */
package me.daldelia.telnovel.data.network.model.entities.transactions

import java.util.Currency

import me.daldelia.telnovel.data.network.model.entities.Price
import me.daldelia.telnovel.data.network.model.entities.checkin.Gender

data class ExtraPrice(
    var amount: Double,
    var currency: Currency,
    var gender: Gender,
) {
    /**
     * Built anew on each read, so it follows later changes to amount or currency.
     */
    val price: Price
        get() = Price(amount, currency)
}
