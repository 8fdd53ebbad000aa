// The writer reaches into internal members of the Realm library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.sync.checkins

import Q3.n0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

/**
 * Writes a native transport value straight into the property [key] of [obj].
 */
class SetRealmValueCopy(private val obj: n0_2, private val key: Long) : (r_2) -> Unit {
    override fun invoke(realmValue: r_2) {
        val value = realmValue.a
        val objectPointer = obj.m.ptr
        y_2.a
        // The trailing false tells Realm the value is an explicit write rather than a default, and
        // value.a travels alongside value.
        realmcJNI.realm_set_value(objectPointer, key, value.a, value, false)
    }
}
