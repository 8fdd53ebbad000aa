/*
 * Writes an object reference taken from p1 into the column key of obj. If a_2.t already yields a
 * result for the object, its k must equal obj.k or the call throws; if not, u0_2.a copies the
 * object in using updatePolicy and cache. The final object is converted by a one-off s_2 writer
 * and stored with realm_set_value.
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

class StoredRsvpValueSetter10(
    private val obj: n0_2<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>,
) : (e_2) -> Unit {
    override fun invoke(p1: e_2) {
        // A var because the copy branch replaces it with the object that u0_2.a returns.
        var value = (p1 as M_2).k(c_2::class)
        obj.b()
        val backlink = a_2.t(value)
        val objClass = obj.k
        if (backlink != null) {
            // On a mismatch the call throws and nothing is written to the column.
            if (backlink.k != objClass) {
                throw IllegalArgumentException(
                    """Cannot import an outdated object. Use findLatest(object) to find an
up-to-date version of the object in the given context before importing
it."""
                )
            }
        } else {
            // No reference yet: copy the object in first and link the copy.
            val ref = obj.l
            val objClassSchema = objClass.o()
            value = u0_2.a(
                ref,
                objClassSchema,
                value,
                updatePolicy,
                cache,
            )
        }
        // Recomputed after the branch so that a freshly copied object is the one linked, not the
        // object passed in.
        val ref_ = a_2.t(value)
        val writer = s_2(5)
        val realmValue = writer.x(ref_)
        realmcJNI.realm_set_value(obj.m.ptr, key, realmValue.a, realmValue, false)
        writer.o()
    }
}
