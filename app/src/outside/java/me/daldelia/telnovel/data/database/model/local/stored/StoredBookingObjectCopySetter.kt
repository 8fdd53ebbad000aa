/*
 * Acts as a callback that ignores its argument and returns the result of a_2.I. It first takes the
 * pointer l_2.q yields for key and obj.m and passes it through l_2.m. It then builds a handle with
 * f_2.q from obj.l, obj.k and that pointer, and calls a_2.I with that handle, 0, value's g(),
 * updatePolicy and cache.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.f_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2
import y0.a_2

class StoredBookingObjectCopySetter(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>,
) : Function1<e_2, Any?> {

    /**
     * The argument it is unused, and value must be an M_2 or the cast throws ClassCastException.
     */
    override fun invoke(it: e_2): Any? {
        val targetPtr: LongPointerWrapper = l_2.q(key, obj.m)
        l_2.m(targetPtr)
        return a_2.I(
            f_2.q(obj.l, obj.k, targetPtr, false, false),
            0,
            ((value as e_2) as M_2).g(),
            updatePolicy,
            cache
        )
    }
}
