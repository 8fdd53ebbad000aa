/*
 * Passes the object inside value to DateTimeConverter.insertAll for obj's field given by key and
 * returns insertAll's result. On every invoke, obj's pointer and key go to l_2.q and the returned
 * wrapper goes to l_2.m. RealmObjectQuery.fromPointer then combines that wrapper with obj's
 * mediator and schema into insertAll's target.
 */
package me.daldelia.telnovel.data.database.model.local.events

import common.RealmObjectQuery
import convert.DateTimeConverter
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2
import realm.RealmObjectReference
import realm.RealmObjectValue
import types.RealmValue

class StoredEventSetQueriedObject3 : Function1<RealmValue, Any> {
    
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
    
    override fun invoke(realmValue: RealmValue): Any {
        val objectPointer: LongPointerWrapper = obj.pointer
        val wrapper: LongPointerWrapper = l_2.q(key, objectPointer)
        l_2.m(wrapper)
        val obj: RealmObjectReference = this.obj
        // insertAll receives 0 as its second argument. If value is not a RealmObjectValue, the
        // cast throws ClassCastException and nothing is returned.
        return DateTimeConverter.insertAll(RealmObjectQuery.fromPointer(obj.mediator, obj.schema, wrapper, false, false), 0, (value as RealmObjectValue).getObjectValue(), updatePolicy, cache)
    }
}
