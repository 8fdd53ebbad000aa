/*
 * Implements a function over e_2 that ignores its argument and works only from the captured obj,
 * key and value, returning the result of a_2.I.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.f_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

import y0.a_2

// Creates the nested container at key and fills it from the captured value.
class StoredChannelSetValue11(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<*, *>
) : (e_2) -> Any? {

    override fun invoke(realmValue: e_2): Any? {
        val objectPointer = obj.m
        val containerPointer = l_2.q(key, objectPointer)
        l_2.m(containerPointer)
        // A value that fails the e_2 or M_2 cast throws only after l_2.q, l_2.m and f_2.q have
        // already run.
        return a_2.I(f_2.q(obj.l, obj.k, containerPointer, false, false), 0, (value as e_2 as M_2).g(), updatePolicy, cache)
    }
}
