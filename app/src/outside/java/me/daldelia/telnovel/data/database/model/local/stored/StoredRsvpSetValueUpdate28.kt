/*
 * Ignores its argument and works from captured state: the wrapper from l_2.p(key, obj.m) goes
 * through l_2.g, then d_2.N receives i_2.r's output, the converted value, updatePolicy and cache.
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

class StoredRsvpSetValueUpdate28(
    internal val obj: n0_2,
    internal val key: Long,
    internal val value: Any?,
    internal val updatePolicy: UpdatePolicy,
    internal val cache: MutableMap<c_2, c_2>
) : Function1<e_2, Unit> {

    override fun invoke(realmValue: e_2) {
        val wrapper = l_2.p(key, obj.m)
        l_2.g(wrapper)
        // A null or non-M_2 value makes this cast throw before d_2.N runs.
        d_2.N(i_2.r(obj.l, obj.k, wrapper, false, false), (value as M_2).d(), updatePolicy, cache)
    }
}
