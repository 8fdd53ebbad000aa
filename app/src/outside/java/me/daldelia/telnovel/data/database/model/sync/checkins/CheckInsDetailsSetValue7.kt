/*
 * Replaces a list-valued property on a Realm object. When invoked, it looks up the native list
 * behind the property key and calls l_2.m on that list pointer. It then inserts the held value's
 * elements starting at index 0, through a list operator built from the object's mediator and
 * owner.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2
import realmcollection.RealmObjectQuery
import realmlist.DateTimeConverter
import realmobject.RealmObjectReference
import realmobject.RealmObjectValue
import realmvalue.RealmValue

/**
 * The realmValue argument is ignored. The result is whatever insertAll returns, and updatePolicy
 * and cache are handed to it as given.
 */
class CheckInsDetailsSetValue7(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<Any?, Any?>) : (RealmValue) -> Any? {
    override fun invoke(realmValue: RealmValue): Any? {
        val objectPointer: LongPointerWrapper = obj.objectPointer
        val listPointer: LongPointerWrapper = l_2.q(key, objectPointer)
        l_2.m(listPointer)
        // inserts the new elements from index 0 through an operator on the list pointer
        return DateTimeConverter.insertAll(RealmObjectQuery.createListOperator(obj.mediator, obj.owner, listPointer, false, false), 0, (value as RealmObjectValue).asList(), updatePolicy, cache)
    }
}
