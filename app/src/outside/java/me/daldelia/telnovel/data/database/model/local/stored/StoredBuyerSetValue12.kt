/*
 * Passes the captured value's d() result to d_2.N for column key of a StoredBuyer, after l_2.p and
 * l_2.g prepare a wrapper from the key and obj.m and i_2.r combines it with obj.l and obj.k.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.d_2
import I0.i_2
import Q3.M_2
import Q3.n0_2
import h4.c_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

class StoredBuyerSetValue12(
    private val obj: n0_2<StoredBuyer>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<c_2, c_2>,
) : (e_2) -> Unit {
    override fun invoke(realmValue: e_2) {
        val objectPointer = obj.m
        val wrapper = l_2.p(key, objectPointer)
        l_2.g(wrapper)
        d_2.N(i_2.r(obj.l, obj.k, wrapper, false, false), (value as e_2 as M_2<*>).d(), updatePolicy, cache)
    }
}
