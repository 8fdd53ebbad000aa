/*
 * Uses the dictionaryPointer looked up by key, wrapped with `$obj`.l and `$obj`.k, and fills it
 * from the captured value's d() result; the invoke argument plays no part, and a mismatched value
 * throws.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.d_2
import I0.i_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

class StoredAttendeeSetValue16(
    private val `$obj`: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : Function1<e_2, Unit> {
    override fun invoke(realmValue: e_2) {
        val objectPointer = `$obj`.m
        val dictionaryPointer = l_2.p(key, objectPointer)
        l_2.g(dictionaryPointer)
        d_2.N(i_2.r(`$obj`.l, `$obj`.k, dictionaryPointer, false, false), ((value as e_2) as M_2).d(), updatePolicy, cache)
    }
}
