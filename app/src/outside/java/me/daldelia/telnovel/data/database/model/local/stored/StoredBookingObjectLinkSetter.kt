/*
 * Writes a reference-typed value into property key of obj's native object when invoked. The
 * incoming value is converted with k(c_2::class). If a_2.t finds an existing reference, that
 * reference must share obj.k or the call throws; if there is none, the value is first converted
 * through u0_2.a using obj.l, owner.o(), updatePolicy and cache. The resulting reference is packed
 * into a realm_value_t by an s_2 allocator and written with realmcJNI.realm_set_value, after which
 * the allocator's o() is called.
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
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class StoredBookingObjectLinkSetter(
    private val obj: n0_2,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>,
) : Function1<e_2, Unit> {

    override fun invoke(realmValue: e_2) {
        // value is a var because the else branch below may replace it with the converted result.
        var value = (realmValue as M_2).k(c_2::class)
        obj.b()
        val objectReference: n0_2? = a_2.t(value)
        val owner = obj.k
        if (objectReference != null) {
            // A reference with a different k from obj.k is rejected, so nothing is written in that
            // case.
            if (objectReference.k != owner) {
                throw IllegalArgumentException(
                    "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it."
                )
            }
        } else {
            // No object reference yet: convert it through the realm's mediator and owner
            value = u0_2.a(obj.l, owner.o(), value, updatePolicy, cache)
        }

        // The reference is read again because value may have been replaced by u0_2.a above.
        val linkedObjRef = a_2.t(value)
        val allocator = s_2(5)
        val transport: realm_value_t = allocator.x(linkedObjRef)
        val objectPointer = obj.m.ptr
        // read for its class initialisation
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, transport.a, transport, false)
        // The allocator's o() runs only after realm_set_value has returned.
        allocator.o()
    }
}
