/*
 * Writes the realm_value_t carried in field a of its r_2 argument straight into column key of the
 * captured StoredBuyer object via realmcJNI.realm_set_value.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

class StoredBuyerSetValue13(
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
