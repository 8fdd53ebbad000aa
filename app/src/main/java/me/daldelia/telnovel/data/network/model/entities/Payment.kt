/*
 * Serializable pairing of a prepaid flag with a Price value.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable

data class Payment(
        val isPrepaid: Boolean,
        val price: Price
): Serializable
