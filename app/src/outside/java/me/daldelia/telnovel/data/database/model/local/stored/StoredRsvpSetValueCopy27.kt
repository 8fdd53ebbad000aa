/*
 * Ignores its argument and works from captured state: the wrapper from l_2.q(key, obj.m) goes
 * through l_2.m, and a_2.I returns a result built from f_2.q's output, the converted value,
 * updatePolicy and cache.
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

class StoredRsvpSetValueCopy27(
    internal val obj: n0_2,
    internal val key: Long,
    internal val value: Any?,
    internal val updatePolicy: UpdatePolicy,
    internal val cache: MutableMap<c_2, c_2>
) : Function1<e_2, Any?> {

    override fun invoke(realmValue: e_2): Any? {
        val wrapper = l_2.q(key, obj.m)
        l_2.m(wrapper)
        // A null or non-M_2 value makes this cast throw before a_2.I runs.
        return a_2.I(f_2.q(obj.l, obj.k, wrapper, false, false), 0, (value as M_2).g(), updatePolicy, cache)
    }
}
