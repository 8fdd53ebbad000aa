/*
 * Forwards the list held in value to CurrencyFormatter.insert for the field of obj named by key.
 * Each invoke passes obj's pointer and key to l_2.p and hands the returned wrapper to l_2.g.
 * DialogFactory.fromPointer then builds insert's target from that wrapper together with obj's
 * mediator and schema.
 */
package me.daldelia.telnovel.data.database.model.local.events

import common.CurrencyFormatter
import common.DialogFactory
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2
import realm.RealmObjectReference
import realm.RealmObjectValue
import types.RealmValue

class StoredEventSetListValue28 : Function1<RealmValue, Unit> {
    
    private val obj: RealmObjectReference
    private val key: Long
    private val value: Any
    private val updatePolicy: UpdatePolicy
    private val cache: MutableMap<Any, Any>
    constructor(obj: RealmObjectReference, key: Long, value: Any, updatePolicy: UpdatePolicy, cache: MutableMap<Any, Any>){
        this.obj = obj
        this.key = key
        this.value = value
        this.updatePolicy = updatePolicy
        this.cache = cache
    }
    
    override fun invoke(realmValue: RealmValue): Unit {
        val objectPointer: LongPointerWrapper = obj.pointer
        val wrapper: LongPointerWrapper = l_2.p(key, objectPointer)
        l_2.g(wrapper)
        val obj: RealmObjectReference = this.obj
        // The cast throws ClassCastException unless value is a RealmObjectValue. updatePolicy and
        // the cache map from the constructor pass through unchanged.
        CurrencyFormatter.insert(DialogFactory.fromPointer(obj.mediator, obj.schema, wrapper, false, false), (value as RealmObjectValue).getListValue(), updatePolicy, cache)
    }
}
