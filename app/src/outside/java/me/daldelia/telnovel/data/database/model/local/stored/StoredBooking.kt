/*
 * Converts a Realm list of stored wrappers into a new mutable list of their passes.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import me.daldelia.telnovel.data.network.model.entities.Pass
import realmtypes.RealmList

@Suppress("SpellCheckingInspection")
fun RealmList<StoredPass>.getMutableList(): MutableList<Pass> {
   return this.map { it.pass }.toMutableList()
}
