/*
 * Callback that writes the captured value into obj's property at key: it gets a handle from l_2.p,
 * runs l_2.g on it, then passes an i_2.r wrapper to d_2.N.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import I0.d_2
import I0.i_2
import Q3.M_2
import Q3.n0_2
import h4.e_2
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

class StoredPassSetValueDirect1(
    private val obj: n0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : (e_2) -> Unit {

    override operator fun invoke(realmValue: e_2) {
        val listPtr = with(obj) {
            l_2.p(key, m)
        }
        l_2.g(listPtr)
        // Throws ClassCastException unless value is an M_2.
        d_2.N(
            i_2.r(
                obj.l,
                obj.k,
                listPtr,
                false,
                false
            ),
            (value as e_2 as M_2).d(),
            updatePolicy,
            cache
        )
    }

}
