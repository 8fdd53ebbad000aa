// ptr is internal to the cinterop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.events

import K0.a_2

import Q3.M_2
import Q3.n0_2
import Q3.p0_2
import Q3.u0_2
import Q3.x_2

import app.support.s_2

import h4.c_2
import h4.e_2

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

/**
 * A callback that stores the object passed to invoke into the captured object's property at key,
 * first running it through u0_2.a when a_2.t finds no reference for it.
 */
class StoredEventSetObjectValue50(
    private val obj: n0_2<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any, n0_2<*>?>
) : Function1<e_2, Unit> {
    override fun invoke(realmValue: e_2) {
        var realmObject: c_2 = (realmValue as M_2).k(c_2::class);
        this.obj.b();
        var existingReference: n0_2<*>? = a_2.t(realmObject);
        var owner: p0_2 = this.obj.k;
        // With no reference, the else branch replaces realmObject with u0_2.a's result, built from
        // obj.l, owner.o(), the update policy and the cache.
        if (existingReference != null) {
            // a managed object must belong to the same realm version
            if (existingReference.k != owner) {
                // Thrown before realm_set_value is reached, so this path writes nothing through
                // the native call.
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.");
            }
        } else {
            var liveReference: x_2 = owner.o();
            realmObject = u0_2.a(this.obj.l, liveReference, realmObject, this.updatePolicy, this.cache);
        }
        // Looked up again because the else branch may have replaced realmObject.
        var objectReference: n0_2<*>? = a_2.t(realmObject);
        var writer: s_2 = s_2(5);
        var rawRealmValue: realm_value_t = writer.x(objectReference);
        var objectPtr: Long = this.obj.m.ptr;
        // forces y_2 to be initialized before the native call
        y_2.a;
        // key is passed as the property key and the final false as the is-default flag; writer.o()
        // runs only after this call returns.
        realmcJNI.realm_set_value(objectPtr, this.key, rawRealmValue.a, rawRealmValue, false);
        writer.o();
    }
}
