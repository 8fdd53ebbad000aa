/*
 * Stores a prepared realm_value_t, taken from field a of the r_2 argument, directly into obj's
 * field given by key via realmcJNI.realm_set_value. No conversion, copy or validity check of obj
 * takes place, in contrast to the link setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.events

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realm.RealmObjectReference

class StoredEventSetRawValue29 : Function1<r_2, Unit> {
    
    private val obj: RealmObjectReference
    private val key: Long
    constructor(obj: RealmObjectReference, key: Long){
        this.obj = obj
        this.key = key
    }
    
    override fun invoke(realmValue: r_2): Unit {
        val value: realm_value_t = realmValue.a
        val obj: RealmObjectReference = this.obj
        val objectPointer: Long = obj.pointer.ptr
        // Ensures the interop class is initialised before the native call
        val interopState = y_2.a
        // The native call receives the value's field a, the value itself and false as its last
        // argument.
        realmcJNI.realm_set_value(objectPointer, key, value.a, value, false)
    }
}
