/*
 * Same sequence as StoredPassSetValueObject1: l_2.q fetches a handle for key, l_2.m runs on it,
 * and a_2.I receives its f_2.q wrapper, the constant 0, the M_2 value's g() result, updatePolicy
 * and cache.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.f_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import y0.a_2

class StoredPassSetValueObject2(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : (e_2) -> Any? {

    override operator fun invoke(realmValue: e_2): Any? {
        val listPtr = with(obj) {
            l_2.q(key, m)
        }
        l_2.m(listPtr)
        // The cast throws ClassCastException for a value that is not an M_2.
        return with(obj) {
            a_2.I(
                f_2.q(l, k, listPtr, false, false),
                0,
                (value as e_2 as M_2).g(),
                updatePolicy,
                cache
            )
        }
    }

}
