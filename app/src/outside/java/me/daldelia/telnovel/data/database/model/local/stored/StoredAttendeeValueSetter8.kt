/*
 * Like the Any?-returning setter, this ignores its argument and works only from the constructor's
 * fields. It builds a handle from obj and key, runs it through l_2.g, and passes it to
 * CurrencyFormatter.N with the value, update policy and cache.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import realmaccess.CurrencyFormatter
import realmaccess.DialogFactory
import realmobjects.RealmObjectReference
import realmobjects.RealmObjectValue
import realmvalues.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

class StoredAttendeeValueSetter8(
    private val obj: RealmObjectReference,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // Any result of N is dropped, and a value that is not a RealmObjectValue fails at the cast
        // with ClassCastException.
        CurrencyFormatter.N(
            DialogFactory.r(
                obj.l,
                obj.k,
                l_2.p(key, obj.m).also(l_2::g),
                false,
                false
            ),
            (value as RealmValue as RealmObjectValue).d(),
            updatePolicy,
            cache
        )
    }
}
