/*
 * Stores an object value into column key of a StoredBuyer, importing unmanaged objects through
 * u0_2.a and rejecting managed ones from another realm reference, then writing the reference
 * natively.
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
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

class StoredBuyerSetValue14(
    private val obj: n0_2<StoredBuyer>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<c_2, c_2>,
) : (e_2) -> Unit {
    override fun invoke(realmValue: e_2) {
        var value: c_2 = (realmValue as M_2<*>).k(c_2::class)
        val policy: UpdatePolicy = updatePolicy
        val map: MutableMap<c_2, c_2> = cache

        obj.b()
        val valueReference = a_2.t(value)
        val realmReference = obj.k
        // Managed values are written directly, but only when their realm reference equals obj.k; a
        // mismatch stops the write with IllegalArgumentException before any native call.
        if (valueReference != null) {
            if (valueReference.k != realmReference) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // Unmanaged objects are copied into the realm first
            val liveRealm = realmReference.o()
            value = u0_2.a(obj.l, liveRealm, value, policy, map)
        }
        // Taken after the branch so that an object just copied by u0_2.a is the one converted and
        // written.
        val managedReference = a_2.t(value)
        val allocator = s_2(5)
        val transport: realm_value_t = allocator.x(managedReference)
        realmcJNI.realm_set_value(
            obj.m.ptr,
            key,
            transport.a,
            transport,
            false,
        )
        allocator.o()
    }
}
