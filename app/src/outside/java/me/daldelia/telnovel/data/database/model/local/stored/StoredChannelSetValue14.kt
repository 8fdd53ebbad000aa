// LongPointerWrapper.ptr is internal to the Realm cinterop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import K0.a_2

import Q3.M_2
import Q3.n0_2
import Q3.u0_2

import app.support.s_2

import h4.c_2
import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

// Writes a linked object to the property at key, importing it first when it is not managed.
class StoredChannelSetValue14(
    private val obj: n0_2,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<*, *>
) : (e_2) -> Unit {

    override fun invoke(realmValue: e_2) {
        var value = (realmValue as M_2).k(c_2::class)
        obj.b()

        val objRef = a_2.t(value)
        val objMetadata = obj.k
        if (objRef != null) {
            // An object managed under other metadata throws here instead of being imported again.
            if (objRef.k != objMetadata) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            val ownerContext = objMetadata.o()
            // Import happens only when no reference exists, using obj's realm, the owner context,
            // updatePolicy and cache.
            value = u0_2.a(obj.l, ownerContext, value, updatePolicy, cache)
        }

        // Looked up again since value may have been replaced by the imported object.
        val newObjRef = a_2.t(value)
        val valueScope = s_2(5)
        val nativeValue = valueScope.x(newObjRef)
        val objectPointer = obj.m.ptr
        // reading the field loads y_2 before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, nativeValue.a, nativeValue, false)
        valueScope.o()
    }
}
