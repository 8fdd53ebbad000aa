@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

/**
 * Unlike the other setters, this writes the value handed to invoke, not a captured one.
 */
class StoredPassSetValue9(
    private val obj: n0_2,
    private val key: Long
) : (r_2) -> Unit {

    override fun invoke(realmValue: r_2) {
        val value: realm_value_t = realmValue.a
        // The object pointer is read on each call rather than stored.
        val objectPtr = obj.m.ptr
        // Static read from the inlined library code; its value is unused
        y_2.a
        // Native write of the value into the property under the key
        realmcJNI.realm_set_value(objectPtr, key, value.a, value, false)
    }
}
