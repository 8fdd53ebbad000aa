/*
 * Writes a ready native value into obj's property at key: invoke unwraps the realm_value_t from
 * its r_2 argument and hands it to realm_set_value, and the suppression lets this file reach
 * library-internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class StoredRsvpSetValue25(internal val obj: n0_2, internal val key: Long) : Function1<r_2, Unit> {

    override fun invoke(realmValue: r_2) {
        setRealmValue(realmValue.a)
    }

    private fun setRealmValue(realmValue: realm_value_t) {
        val objectPtr = obj.m.ptr
        // initializes y_2 before the native call
        y_2.a
        // The trailing false is passed as realm-core's is_default flag.
        realmcJNI.realm_set_value(objectPtr, key, realmValue.a, realmValue, false)
    }
}
