/*
 * Serializable prepaid flag paired with a required, non-null Price.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable

data class Payment(
    val isPrepaid: Boolean,
    val price: Price
) : Serializable
