package me.daldelia.telnovel.data.database.model.local.stored

import I0.d_2
import I0.i_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

/**
 * The e_2 argument is ignored. A null or non-M_2 value throws at the cast in invoke.
 */
class StoredPassSetValue8(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (e_2) -> Unit {

    override fun invoke(realmValue: e_2) {
        val objectPointer = obj.m
        // Pointer for the property stored under the key
        val wrapper = l_2.p(key, objectPointer)
        l_2.g(wrapper)
        // Writes the dictionary held by the value
        d_2.N(i_2.r(obj.l, obj.k, wrapper, false, false), (value as M_2).d(), updatePolicy, cache)
    }
}
