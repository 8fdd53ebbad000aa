// ptr is internal to the cinterop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.events

import Q3.n0_2

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class StoredEventSetRawValue53(private val obj: n0_2<*>, private val key: Long) : Function1<r_2, Unit> {
    override fun invoke(realmValue: r_2) {
        var value: realm_value_t = realmValue.a;
        var objectPtr: Long = this.obj.m.ptr;
        // forces y_2 to be initialized before the native call
        y_2.a;
        // Writes value into the column identified by key on the object at objectPtr; false is
        // passed as the is_default flag.
        realmcJNI.realm_set_value(objectPtr, this.key, value.a, value, false);
    }
}
