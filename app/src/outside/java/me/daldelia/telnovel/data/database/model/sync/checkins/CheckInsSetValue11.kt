/*
 * Fills the list property identified by key on obj. It gets the list pointer from l_2.q, calls
 * l_2.m on it, wraps it with f_2.q and lets y0's a_2.I insert the elements of the constructor
 * value.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import I0.f_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

import y0.a_2

class CheckInsSetValue11(
    private val obj: n0_2<CheckIns>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any?>,
) : (e_2) -> Any? {
    /**
     * The realmValue argument is ignored; the elements come from the value given to the
     * constructor, which must be an M_2 or the cast throws.
     */
    override fun invoke(realmValue: e_2): Any? {
        val listPointer = l_2.q(key, obj.m)
        l_2.m(listPointer)
        // Returns whatever a_2.I returns, with updatePolicy and the shared cache passed through
        // unchanged.
        return a_2.I(
            f_2.q(obj.l, obj.k, listPointer, false, false),
            0,
            ((value as e_2) as M_2).g(),
            updatePolicy,
            cache,
        )
    }
}
