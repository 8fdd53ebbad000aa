/*
 * Acts on the list pointer that l_2.q returns for key, building its wrapper from `$obj`.l and
 * `$obj`.k. Only the value captured at construction is used, so the invoke argument has no effect.
 * A value that is not e_2 and M_2 throws.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.f_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import y0.a_2

class StoredAttendeeSetValue15(
    private val `$obj`: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : Function1<e_2, Any?> {
    override fun invoke(realmValue: e_2): Any? {
        val objectPointer = `$obj`.m
        val listPointer = l_2.q(key, objectPointer)
        l_2.m(listPointer)
        return a_2.I(f_2.q(`$obj`.l, `$obj`.k, listPointer, false, false), 0, ((value as e_2) as M_2).g(), updatePolicy, cache)
    }
}
