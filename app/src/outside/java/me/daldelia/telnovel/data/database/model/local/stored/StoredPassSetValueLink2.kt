/*
 * Same flow as StoredPassSetValueLink1: the argument's c_2 is checked or copied into obj's
 * context, encoded by an s_2 writer and written at key through the native setter.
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
import io.realm.kotlin.internal.interop.y_2

class StoredPassSetValueLink2(
    private val obj: n0_2,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : (e_2) -> Unit {

    override operator fun invoke(realmValue: e_2) {
        val value = (realmValue as M_2).k(c_2::class)
        with(obj) {
            this.b()
            // A non-null result means the object already has a reference, so it must come from the
            // same k as obj.
            var valueRef: n0_2? = a_2.t(value)
            if (valueRef != null) {
                if (valueRef.k != this.k) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    )
                }
            } else {
                // Only when no reference exists does u0_2.a copy the value, passing on
                // updatePolicy and the cache handed to the constructor.
                val liveRealm = this.k.o()
                val copy: c_2 = u0_2.a(
                    this.l,
                    liveRealm,
                    value,
                    updatePolicy,
                    cache
                )
                valueRef = a_2.t(copy)
            }
            val writer = s_2(5)
            val writerResult: realm_value_t = writer.x(valueRef)
            val objectPtr = this.m.ptr
            // makes sure y_2 is initialized before the native call
            y_2.a
            realmcJNI.realm_set_value(
                objectPtr,
                key,
                writerResult.a,
                writerResult,
                false
            )
            // Called after the native write; if realm_set_value throws, this cleanup step does not
            // run.
            writer.o()
        }
    }

}
