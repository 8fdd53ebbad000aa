/*
 * Maps each Pass to its venue-scoped stored form and copies collections into RealmLists, keeping
 * their order.
 */
package me.daldelia.telnovel.data.model.entities

import io.realm.RealmList

inline fun List<Pass>.getStoredRealmList(venueId: Int) =
    this.map { it.getStoredPass(venueId) }.toRealmList()

inline fun<reified T> Collection<T>.toRealmList(): RealmList<T> = RealmList(*this.toTypedArray())
