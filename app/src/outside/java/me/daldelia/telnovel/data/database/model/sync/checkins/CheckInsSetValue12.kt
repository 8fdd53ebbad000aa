/*
 * Fills the dictionary property identified by key on obj. It gets the dictionary pointer from
 * l_2.p, calls l_2.g on it, wraps it with i_2.r and lets d_2.N copy the entries of the constructor
 * value.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import I0.d_2
import I0.i_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

class CheckInsSetValue12(
    private val obj: n0_2<CheckIns>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any?>,
) : (e_2) -> Unit {
    /**
     * The realmValue argument is ignored; the entries come from the constructor value, which must
     * be an M_2 or the cast throws.
     */
    override fun invoke(realmValue: e_2) {
        val dictionaryPointer = l_2.p(key, obj.m)
        l_2.g(dictionaryPointer)
        // Any result of d_2.N is dropped because invoke returns Unit, while updatePolicy and the
        // cache pass through unchanged.
        d_2.N(
            i_2.r(obj.l, obj.k, dictionaryPointer, false, false),
            ((value as e_2) as M_2).d(),
            updatePolicy,
            cache,
        )
    }
}
