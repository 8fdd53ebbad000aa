/*
 * Callback that writes an already encoded realm_value_t straight into obj's property at key, with
 * no conversion or checks in between.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class StoredPassSetValueRaw1(
    private val obj: n0_2,
    private val key: Long
) : (r_2) -> Unit {

    override operator fun invoke(p1: r_2) {
        setRealmValue(p1.a)
    }

    /**
     * Reads obj.m.ptr on every call rather than keeping it in a field.
     */
    private fun setRealmValue(realmValue: realm_value_t) {
        val objectPtr = obj.m.ptr
        // makes sure y_2 is initialized before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPtr, key, realmValue.a, realmValue, false)
    }

}
