/*
 * Converts a Realm list of stored extra prices into a mutable list of ExtraPrice values, keeping
 * their order.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.RealmList
import me.daldelia.telnovel.data.network.model.entities.transactions.ExtraPrice

fun RealmList<StoredExtraPrice>.getMutableList(): List<ExtraPrice> = map {
    it.getExtraPrice()
}.toMutableList()
