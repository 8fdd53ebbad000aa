/*
 * Writes one ready-made realm_value_t into the property identified by key on the native object
 * behind obj. It does this through the Realm JNI binding realm_set_value.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import Q3.n0_2

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class CheckInsSetValue1(
    private val obj: n0_2<CheckIns>,
    private val key: Long,
) : (r_2) -> Unit {
    /**
     * Unwraps the field a of the argument and forwards it, so both entry points end in the same
     * native write.
     */
    override fun invoke(o: r_2) = invokeValue(o.a)

    fun invokeValue(realmValue: realm_value_t) {
        val objectPointer = obj.m.ptr
        // Static read of the interop class ahead of the native call
        y_2.a
        // Passes the value both as realmValue.a and as the wrapper object, and passes false as the
        // final default-value flag, so the write counts as an explicit set.
        realmcJNI.realm_set_value(
            objectPointer,
            key,
            realmValue.a,
            realmValue,
            false,
        )
    }
}
