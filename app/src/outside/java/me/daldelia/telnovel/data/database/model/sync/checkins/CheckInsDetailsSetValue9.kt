/*
 * Writes one native value into a single property of a Realm object by passing the raw object
 * pointer, property key and the wrapper's realm_value_t to realm_set_value.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmobject.RealmObjectReference

class CheckInsDetailsSetValue9(private val obj: RealmObjectReference<*>, private val key: Long) : (r_2) -> Unit {
    override fun invoke(value: r_2) {
        // The r_2 argument only carries the realm_value_t. Its field a also supplies the pointer
        // argument for the native call.
        val realmValue: realm_value_t = value.a
        val objectPointer = obj.objectPointer.ptr
        // read only so that y_2 is initialized before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, realmValue.a, realmValue, false)
    }
}
