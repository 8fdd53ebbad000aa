// The writer reaches into internal members of the Realm library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.sync.checkins

import I0.d_2
import I0.i_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

/**
 * Replaces the collection stored in the property [key] of [obj] with the entries of [value].
 */
class SetCollectionValue(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (e_2) -> Unit {
    override fun invoke(realmValue: e_2) {
        val objectPointer = obj.m
        val setPointer = l_2.p(key, objectPointer)
        l_2.g(setPointer)
        // The entries come from the constructor's value, which must be an M_2. A null value or any
        // other type fails the cast.
        d_2.N(
            i_2.r(obj.l, obj.k, setPointer, false, false),
            ((value as e_2) as M_2).d(),
            updatePolicy,
            cache
        )
    }
}
