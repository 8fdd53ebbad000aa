/*
 * Sets an object-valued property of a CheckIns from an incoming e_2. First it resolves the value
 * to a c_2. A value that already has a reference is accepted only when its k matches obj.k. Any
 * other value is first passed through u0_2.a together with updatePolicy and the shared cache. The
 * result is then converted inside a scope and written with realm_set_value.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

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

class CheckInsSetValue10(
    private val obj: n0_2<CheckIns>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any?>,
) : (e_2) -> Unit {
    override fun invoke(realmValue: e_2) {
        // The argument must be an M_2, or the cast throws; k(c_2::class) extracts the value as a
        // c_2.
        var value: c_2 = (realmValue as M_2).k(c_2::class)
        obj.b()
        val valueReference = a_2.t(value)
        val owner = obj.k
        // A non-null reference means the value is already tied to an owner; the null case takes
        // the import path below.
        if (valueReference != null) {
            // A managed object may only be set when it belongs to the same realm version
            if (valueReference.k != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // The import uses owner.o() rather than owner itself, and it hands the same cache on,
            // so callers that reuse one map share it across values.
            val liveOwner = owner.o()
            value = u0_2.a(obj.l, liveOwner, value, updatePolicy, cache)
        }
        // The lookup is repeated because value may have been replaced by the imported result.
        val managedReference = a_2.t(value)
        // The transport value is built inside this scope, which stays open until after the native
        // write has received it.
        val valueScope = s_2(5)
        val transport = valueScope.x(managedReference)
        val objectPointer = obj.m.ptr
        // Static read of the interop class ahead of the native call
        y_2.a
        realmcJNI.realm_set_value(
            objectPointer,
            key,
            transport.a,
            transport,
            false,
        )
        // Runs only after realm_set_value returns; if the native call throws, this line is never
        // reached.
        valueScope.o()
    }
}
