/*
 * A function object that writes the native value carried by its argument into the field under key
 * of obj's object, through a direct call to the Realm JNI setter. The file-level suppression lets
 * it reach members that would otherwise be inaccessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import objects.RealmObjectReference

/**
 * Writes a plain native value into the field stored under [key] of [obj].
 */
class StoredChannelSetValue9(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (r_2) -> Unit {
    override fun invoke(realmValue: r_2) {
        val nativeValue = realmValue.a
        // No update policy or cache is involved here; only the raw object pointer is taken from
        // obj.
        val objectPointer = obj.objectPointer.ptr
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, nativeValue.a, nativeValue, false)
    }
}
