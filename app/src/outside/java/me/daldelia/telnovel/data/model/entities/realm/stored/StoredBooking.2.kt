package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmList

import me.daldelia.telnovel.data.model.entities.Pass

/**
 * Builds a new list from each element's pass, so changing the result never changes the RealmList.
 */
fun RealmList<StoredPass>.getMutableList(): MutableList<Pass> {
    return map { it.pass }.toMutableList()
}
