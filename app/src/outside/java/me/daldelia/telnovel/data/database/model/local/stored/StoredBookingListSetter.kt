/*
 * Acts as a callback that ignores its argument and works only from its constructor fields. It
 * takes the pointer l_2.p returns for key and obj.m, passes it through l_2.g, and builds a handle
 * with i_2.r from obj.l, obj.k and that pointer. It then hands that handle to d_2.N, together with
 * value's d(), updatePolicy and cache.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.d_2
import I0.i_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2

class StoredBookingListSetter(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>,
) : Function1<e_2, Unit> {

    /**
     * The argument it is never read, and value must be both an e_2 and an M_2 or the casts throw
     * ClassCastException.
     */
    override fun invoke(it: e_2) {
        val targetListPtr: LongPointerWrapper = l_2.p(key, obj.m)
        l_2.g(targetListPtr)
        d_2.N(
            i_2.r(obj.l, obj.k, targetListPtr, false, false),
            ((value as e_2) as M_2).d(),
            updatePolicy,
            cache
        )
    }
}
