// The writer reaches into internal members of the Realm library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.sync.checkins

import I0.f_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import y0.a_2

/**
 * Replaces the list stored in the property [key] of [obj] with the elements of [value].
 */
class SetObjectFromValueCopy(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (e_2) -> Any? {
    override fun invoke(realmValue: e_2): Any? {
        val objectPointer = obj.m
        val listPointer = l_2.q(key, objectPointer)
        l_2.m(listPointer)
        // The elements are taken from the constructor's value and inserted from index 0. A null or
        // non-M_2 value throws at the cast.
        return a_2.I(
            f_2.q(obj.l, obj.k, listPointer, false, false),
            0,
            ((value as e_2) as M_2).g(),
            updatePolicy,
            cache
        )
    }
}
