/*
 * Passes the value given at construction, read through asDictionary, to
 * CurrencyFormatter.setLinkValue for the property at key. First, l_2.p resolves the property from
 * key and the object's pointer, and l_2.g receives the result. DialogFactory.query then wraps it
 * together with the object's realm and owner.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import I0.CurrencyFormatter
import I0.DialogFactory
import Q3.RealmObjectReference
import Q3.RealmObjectValue
import h4.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

class CheckInsSpecialSetValue16(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any?>,
) : (RealmValue) -> Unit {

    override fun invoke(realmValue: RealmValue) {
        val pointer = obj.objectPointer
        val wrapper = l_2.p(key, pointer)
        l_2.g(wrapper)
        CurrencyFormatter.setLinkValue(
            DialogFactory.query(obj.realm, obj.owner, wrapper, false, false),
            (value as RealmObjectValue).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
