package me.daldelia.telnovel.data.database.model.local.stored

import I0.f_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

import y0.a_2

/**
 * The e_2 argument passed to invoke is never read; every input for the write is captured here.
 */
class StoredPassSetValue7(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (e_2) -> Any? {

    /**
     * Throws if value is null or is not an M_2.
     */
    override fun invoke(realmValue: e_2): Any? {
        val objectPointer = obj.m
        // Pointer for the property stored under the key
        val wrapper = l_2.q(key, objectPointer)
        l_2.m(wrapper)
        // Writes the list held by the value from index 0
        return a_2.I(f_2.q(obj.l, obj.k, wrapper, false, false), 0, (value as M_2).g(), updatePolicy, cache)
    }
}
