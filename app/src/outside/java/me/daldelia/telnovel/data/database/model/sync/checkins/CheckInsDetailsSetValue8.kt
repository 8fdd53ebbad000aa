/*
 * Replaces a set-valued property on a Realm object. It looks up the native set behind the property
 * key and calls l_2.g on that set pointer. It then adds the held value's elements through a set
 * operator built from the object's mediator and owner.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2
import realmcollection.CurrencyFormatter
import realmcollection.DialogFactory
import realmobject.RealmObjectReference
import realmobject.RealmObjectValue
import realmvalue.RealmValue

/**
 * Unlike the list variant, this returns nothing and discards addAll's result.
 */
class CheckInsDetailsSetValue8(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<Any?, Any?>) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        val objectPointer: LongPointerWrapper = obj.objectPointer
        val setPointer: LongPointerWrapper = l_2.p(key, objectPointer)
        l_2.g(setPointer)
        // adds the new elements through an operator on the set pointer
        CurrencyFormatter.addAll(DialogFactory.createSetOperator(obj.mediator, obj.owner, setPointer, false, false), (value as RealmObjectValue).asSet(), updatePolicy, cache)
    }
}
