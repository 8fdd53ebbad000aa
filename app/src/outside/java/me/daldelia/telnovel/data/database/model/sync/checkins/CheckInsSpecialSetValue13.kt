/*
 * Writes an already-built native value into one property of a managed object. The property is
 * named by key and the object by its native pointer. invoke only unwraps the holder's a field, and
 * setValue does the write through realm_set_value with false as the final flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.sync.checkins

import Q3.RealmObjectReference
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class CheckInsSpecialSetValue13(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : (r_2) -> Unit {

    override fun invoke(realmValue: r_2) {
        setValue(realmValue.a)
    }

    fun setValue(realmValue: realm_value_t) {
        val pointer = obj.objectPointer.ptr
        // Loads the interop class before the native call.
        y_2.a
        realmcJNI.realm_set_value(
            pointer,
            key,
            realmValue.a,
            realmValue,
            false
        )
    }
}
