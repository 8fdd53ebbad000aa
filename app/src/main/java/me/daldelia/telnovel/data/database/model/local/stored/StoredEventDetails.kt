package me.daldelia.telnovel.data.database.model.local.stored

import me.daldelia.telnovel.data.network.model.entities.transactions.ExtraPrice
import types.RealmList

/**
 * Keeps element order, and an empty list gives an empty result. Always returns a new list.
 */
fun RealmList<StoredExtraPrice>.getMutableList(): List<ExtraPrice> = map {
    it.extraPrice
}.toMutableList()
