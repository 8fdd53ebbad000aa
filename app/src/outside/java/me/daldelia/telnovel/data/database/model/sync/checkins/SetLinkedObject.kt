// The writer reaches into internal members of the Realm library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

/**
 * Links the object held by [realmValue] into the property [key] of [obj],
 * importing it first when it is not managed yet.
 */
class SetLinkedObject(
    private val obj: n0_2,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (e_2) -> Unit {
    override fun invoke(realmValue: e_2) {
        // The cast throws ClassCastException unless realmValue is an M_2.
        var value: c_2 = (realmValue as M_2).k(c_2::class)
        obj.b()
        val valueReference = a_2.t(value)
        val owner = obj.k
        if (valueReference != null) {
            // A managed object must belong to the same version as the target.
            if (valueReference.k != owner) {
                throw IllegalArgumentException(
                    "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                )
            }
        } else {
            // An unmanaged object is imported here with the given updatePolicy and cache, so value
            // now refers to the imported result.
            value = u0_2.a(obj.l, owner.o(), value, updatePolicy, cache)
        }
        // This is looked up again because the import above may have replaced value.
        val linkedReference = a_2.t(value)
        val scope = s_2(5)
        val transport = scope.x(linkedReference)
        val objectPointer = obj.m.ptr
        y_2.a
        // The trailing false marks the write as not a default value.
        realmcJNI.realm_set_value(objectPointer, key, transport.a, transport, false)
        scope.o()
    }
}
