/*
 * Stores the value held in an r_2 into one property of a managed StoredAttendee; obj and key are
 * fixed at construction, so each invoke is one native write of holder.a to that property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmcore.RealmObjectReference

class StoredAttendeeHolderSetter21(
    private val obj: RealmObjectReference<StoredAttendee>,
    private val key: Long
) : (r_2) -> Unit {
    override fun invoke(holder: r_2) {
        setValue(holder.a)
    }

    private fun setValue(realmValue: realm_value_t) {
        val objectPointer = obj.objectPointer.ptr
        // Reading y_2.a makes sure that class is initialised before the native call
        y_2.a
        // The object pointer is read from obj on every call, and key selects which property
        // receives the value.
        realmcJNI.realm_set_value(objectPointer, key, realmValue.a, realmValue, false)
    }
}
