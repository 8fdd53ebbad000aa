/*
 * Writes a native value into the column key of obj when invoked on an r_2, in the same steps as
 * StoredRsvpValueSetter1: invoke unwraps p1.a and passes it to writeValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

class StoredRsvpValueSetter13(
    private val obj: n0_2<*>,
    private val key: Long,
) : (r_2) -> Unit {
    /**
     * writeValue can also be called directly when a realm_value_t is already at hand.
     */
    override fun invoke(p1: r_2) {
        writeValue(p1.a)
    }

    // Stores the native value directly in the column identified by key.
    fun writeValue(realmValue: realm_value_t) {
        realmcJNI.realm_set_value(obj.m.ptr, key, realmValue.a, realmValue, false)
    }
}
