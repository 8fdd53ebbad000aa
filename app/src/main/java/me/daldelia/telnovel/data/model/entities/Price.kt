/*
 * Serializable amount, held as a Double, together with a java.util.Currency.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable
import java.util.Currency

data class Price(
    val amount: Double,
    val currency: Currency
) : Serializable
