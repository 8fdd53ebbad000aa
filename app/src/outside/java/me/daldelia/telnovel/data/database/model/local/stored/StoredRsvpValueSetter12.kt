/*
 * Replaces the contents of the collection at column key of obj with the entries of the captured
 * value when invoked on an e_2; p1 is never read and nothing is returned.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.d_2
import I0.i_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

class StoredRsvpValueSetter12(
    private val obj: n0_2<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>,
) : (e_2) -> Unit {
    // Clears the collection at key and puts the captured value's entries.
    override fun invoke(p1: e_2) {
        val tablePtr = l_2.p(key, obj.m)
        l_2.g(tablePtr)
        // value must be an M_2, whose d() supplies the entries; anything else throws
        // ClassCastException.
        d_2.N(
            i_2.r(obj.l, obj.k, tablePtr, false, false),
            (value as M_2).d(),
            updatePolicy,
            cache,
        )
    }
}
