/*
 * Ignores its e_2 argument and works from the captured value: a pointer from l_2.p goes to l_2.g
 * and then to i_2.r, and d_2.N receives the result of i_2.r.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.d_2
import I0.i_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

// Creates the nested container at key and fills it from the captured value.
class StoredChannelSetValue12(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<*, *>
) : (e_2) -> Unit {

    override fun invoke(realmValue: e_2) {
        val objectPointer = obj.m
        val containerPointer = l_2.p(key, objectPointer)
        l_2.g(containerPointer)
        // A bad value cast throws only after l_2.g and i_2.r have run.
        d_2.N(i_2.r(obj.l, obj.k, containerPointer, false, false), (value as e_2 as M_2).d(), updatePolicy, cache)
    }
}
