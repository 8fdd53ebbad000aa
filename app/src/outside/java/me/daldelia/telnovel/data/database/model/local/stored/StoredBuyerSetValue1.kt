/*
 * Writes a prepared native value into one column of a StoredBuyer object: invoke passes field a of
 * its r_2 argument, a realm_value_t, to setRealmValue, which hands it with the fixed column key to
 * realmcJNI.realm_set_value.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

class StoredBuyerSetValue1(
    private val obj: n0_2<StoredBuyer>,
    private val key: Long,
) : (r_2) -> Unit {
    fun setRealmValue(realmValue: realm_value_t) {
        realmcJNI.realm_set_value(
            obj.m.ptr,
            key,
            realmValue.a,
            realmValue,
            false,
        )
    }
    override fun invoke(realmValueHolder: r_2) {
        setRealmValue(realmValueHolder.a)
    }
}
