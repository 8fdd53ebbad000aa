/*
 * Writes a native value into one field of a stored object: invoke unwraps the value held in an
 * r_2, and setRealmValue passes it with the object's pointer and key to the JNI setter. The
 * file-level suppression lets this code use interop members it could not otherwise see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import realmobjects.RealmObjectReference
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class StoredAttendeeValueSetter9(
    private val obj: RealmObjectReference,
    private val key: Long,
) : (r_2) -> Unit {
    override fun invoke(rh: r_2) {
        setRealmValue(rh.a)
    }

    fun setRealmValue(realmValue: realm_value_t) {
        val objectPtr = obj.m.ptr
        // static field read, its result is not used
        y_2.a
        // The value is passed twice, once as its field a and once as the wrapper itself, and the
        // final flag is fixed at false.
        realmcJNI.realm_set_value(objectPtr, key, realmValue.a, realmValue, false)
    }
}
