// LongPointerWrapper.ptr is internal to the Realm cinterop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

// Writes a native value to the property at key on the managed object.
class StoredChannelSetValue13(
    private val obj: n0_2,
    private val key: Long
) : (r_2) -> Unit {

    override fun invoke(realmValue: r_2) {
        val nativeValue = realmValue.a
        // The pointer is taken from obj when invoked, not when this writer is constructed.
        val objectPointer = obj.m.ptr
        // reading the field loads y_2 before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, nativeValue.a, nativeValue, false)
    }
}
