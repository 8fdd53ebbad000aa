/*
 * Writes a realm_value_t that the caller has already built straight into property key of obj's
 * native object through realmcJNI.realm_set_value. invoke unwraps field a of an r_2 and delegates
 * to setRealmValue, which can also be called directly with a raw value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class StoredBookingRawValueSetter(
    private val obj: n0_2<*>,
    private val key: Long,
) : Function1<r_2, Unit> {

    override fun invoke(value: r_2) {
        setRealmValue(value.a)
    }

    fun setRealmValue(realmValue: realm_value_t) {
        // The native pointer is read from obj.m on each call rather than being kept in a field.
        val objectPointer = obj.m.ptr
        // read for its class initialisation
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, realmValue.a, realmValue, false)
    }
}
