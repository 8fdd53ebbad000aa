/*
 * A callable taking a RealmValue: it gets a value from l_2.p for key and obj's pointer, passes
 * that to l_2.g, then wraps it with DialogFactory.createObject and hands it to
 * CurrencyFormatter.insertValue with the stored value's reference, updatePolicy and cache.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmcollections.CurrencyFormatter
import realmcollections.DialogFactory
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import realmtypes.RealmValue

class CheckInsSetValue24(
    private val obj: RealmObjectReference,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (RealmValue) -> Unit {

    override fun invoke(realmValue: RealmValue) {
        val objectPointer = obj.objectPointer
        val value = l_2.p(key, objectPointer)
        l_2.g(value)
        // this.value means the constructor property, which the local value above hides; the cast
        // throws if that property is null or not a RealmObjectValue.
        CurrencyFormatter.insertValue(DialogFactory.createObject(obj.mediator, obj.realm, value, false, false), (this.value as RealmObjectValue).getReference(), updatePolicy, cache)
    }
}
