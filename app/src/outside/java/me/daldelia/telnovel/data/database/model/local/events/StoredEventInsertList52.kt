/*
 * A one-argument callback that ignores its argument: it derives a pointer from the captured
 * object's pointer and key, wraps it with i_2.r, and passes it with value's d() to d_2.N,
 * returning nothing.
 */
package me.daldelia.telnovel.data.database.model.local.events

import I0.d_2
import I0.i_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2

class StoredEventInsertList52(
    private val obj: n0_2<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any, n0_2<*>?>
) : Function1<e_2, Unit> {

    override fun invoke(realmValue: e_2) {
        var objectPtr: LongPointerWrapper = this.obj.m;
        var listPtr: LongPointerWrapper = l_2.p(this.key, objectPtr);
        l_2.g(listPtr);
        // value must be both an e_2 and an M_2, or these casts throw ClassCastException first.
        d_2.N(i_2.r(this.obj.l, this.obj.k, listPtr, false, false), ((this.value as e_2) as M_2).d(), this.updatePolicy, this.cache);
    }
}
