/*
 * A one-argument callback that ignores its argument and works only from captured state: it derives
 * a pointer from the captured object's pointer and key, wraps it with f_2.q and returns a_2.I's
 * result.
 */
package me.daldelia.telnovel.data.database.model.local.events

import I0.f_2

import Q3.M_2
import Q3.n0_2

import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2

import y0.a_2

class StoredEventCreateObject59(
    private val obj: n0_2<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any, n0_2<*>?>
) : Function1<e_2, Any> {
    override fun invoke(realmValue: e_2): Any {
        var objectPtr: LongPointerWrapper = this.obj.m;
        var linkPtr: LongPointerWrapper = l_2.q(this.key, objectPtr);
        l_2.m(linkPtr);
        // value must be both an e_2 and an M_2, or these casts throw ClassCastException before
        // a_2.I runs.
        return a_2.I(f_2.q(this.obj.l, this.obj.k, linkPtr, false, false), 0, ((this.value as e_2) as M_2).g(), this.updatePolicy, this.cache);
    }
}
