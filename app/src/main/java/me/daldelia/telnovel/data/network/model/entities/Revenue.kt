/*
 * Amount and currency as in Price, but either may be null.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable
import java.util.Currency

data class Revenue(
    val amount: Double?,
    val currency: Currency?
) : Serializable
