/*
 * A callable taking an r_2 that passes obj's native pointer, key, the argument's a and its a.a to
 * realmcJNI.realm_set_value with false as the last flag. The file-level Suppress allows these
 * interop calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmcore.RealmObjectReference

class CheckInsSetValue29(
    private val obj: RealmObjectReference,
    private val key: Long
) : (r_2) -> Unit {

    override fun invoke(realmValue: r_2) {
        val objectPointer = obj.objectPointer.ptr
        val memAllocator = y_2.a
        realmcJNI.realm_set_value(objectPointer, key, realmValue.a.a, realmValue.a, false)
    }
}
