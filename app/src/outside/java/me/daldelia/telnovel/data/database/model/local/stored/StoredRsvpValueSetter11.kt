/*
 * Replaces the contents of the collection at column key of obj with the elements of the captured
 * value when invoked on an e_2; p1 itself is never read.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.f_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

import y0.a_2

class StoredRsvpValueSetter11(
    private val obj: n0_2<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>,
) : (e_2) -> Any? {
    // Clears the collection at key and inserts the captured value's elements from index 0.
    override fun invoke(p1: e_2): Any? {
        val tablePtr = l_2.q(key, obj.m)
        l_2.m(tablePtr)
        // invoke returns whatever a_2.I returns; a value that is not an M_2 throws
        // ClassCastException, and its g() supplies the elements.
        return a_2.I(
            f_2.q(obj.l, obj.k, tablePtr, false, false),
            0,
            (value as M_2).g(),
            updatePolicy,
            cache,
        )
    }
}
