/*
 * Stores an object into obj's property at key: the incoming value becomes a c_2 through M_2; one
 * that already has a reference must share obj.k, and one without is first copied in by u0_2.a with
 * updatePolicy and cache. Its reference is then packed by an s_2 allocator and written with
 * realm_set_value.
 */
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

class StoredRsvpSetValueImport34(
    internal val obj: n0_2,
    internal val key: Long,
    internal val updatePolicy: UpdatePolicy,
    internal val cache: MutableMap<c_2, c_2>
) : Function1<e_2, Unit> {

    override fun invoke(realmValue: e_2) {
        var realmObject: c_2 = (realmValue as M_2).k(c_2::class)
        obj.b()
        val existingReference = a_2.t(realmObject)
        val owner = obj.k
        if (existingReference != null) {
            // Compared with !=, so an equal owner passes; any other owner is rejected before
            // anything is written.
            if (existingReference.k != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // an object without a reference is copied into the realm first
            val ownerReference = owner.o()
            realmObject = u0_2.a(obj.l, ownerReference, realmObject, updatePolicy, cache)
        }
        // Read again because the else branch may have replaced realmObject with its copy.
        val reference = a_2.t(realmObject)
        val allocator = s_2(5)
        val transport = allocator.x(reference)
        val objectPtr = obj.m.ptr
        // initializes y_2 before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
        allocator.o()
    }
}
