/*
 * Pairs a Double amount with its java.util Currency; Serializable.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable
import java.util.Currency

data class Price (
    val amount: Double,
    val currency: Currency
) : Serializable
