/*
 * Writes an object value into the property identified by key on `$obj`. A managed value must have
 * a k equal to `$obj`.k. An unmanaged value is first copied in with the given update policy and
 * cache. The resulting reference is then converted in a scope and handed to realm_set_value.
 */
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

class StoredAttendeeSetValue10(
    private val `$obj`: n0_2,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : Function1<e_2, Unit> {
    override fun invoke(realmValue: e_2) {
        var value = (realmValue as M_2).k(c_2::class)
        `$obj`.b()
        val reference = a_2.t(value)
        val owner = `$obj`.k
        if (reference != null) {
            if (reference.k != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // Unmanaged objects are copied into the realm before being linked
            val copyTarget = owner.o()
            value = u0_2.a(`$obj`.l, copyTarget, value, updatePolicy, cache)
        }
        // Recomputed because in the unmanaged branch value now refers to the copy. In the managed
        // branch it yields the same reference as before.
        val copiedReference = a_2.t(value)
        val valueScope = s_2(5)
        val transport = valueScope.x(copiedReference)
        val objectPointer = `$obj`.m.`getPtr$cinterop_release`()
        // Reads the interop layer's static state before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, transport.a, transport, false)
        // The scope is released only after the native write has used the converted value.
        valueScope.o()
    }
}
