/*
 * Same shape as Price, except that both amount and currency may be null.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable
import java.util.Currency

data class Revenue(
    val amount: Double?,
    val currency: Currency?
) : Serializable
