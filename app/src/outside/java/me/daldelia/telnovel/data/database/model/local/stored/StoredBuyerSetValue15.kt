/*
 * Builds a wrapper for column key of a StoredBuyer through l_2.q and l_2.m, wraps it with f_2.q,
 * and returns what a_2.I yields for the captured value.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.f_2
import Q3.M_2
import Q3.n0_2
import h4.c_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import y0.a_2

class StoredBuyerSetValue15(
    private val obj: n0_2<StoredBuyer>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<c_2, c_2>,
) : (e_2) -> Any? {
    override fun invoke(realmValue: e_2): Any? {
        val objectPointer = obj.m
        val wrapper = l_2.q(key, objectPointer)
        l_2.m(wrapper)
        // value must be both an e_2 and an M_2, or the casts throw before a_2.I is reached.
        return a_2.I(f_2.q(obj.l, obj.k, wrapper, false, false), 0, (value as e_2 as M_2<*>).g(), updatePolicy, cache)
    }
}
