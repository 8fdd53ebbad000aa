/*
 * A function object that overwrites a list property of a stored booking in place. It uses the
 * object reference, property key, new value, update policy and cache it captured when it was
 * built.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2
import realmaccess.RealmObjectQuery
import realmconvert.DateTimeConverter
import realmobject.RealmObjectReference
import realmobject.RealmObjectValue
import realmtypes.RealmValue

// Replaces the native list behind the property: clears it, then inserts the new elements from index 0.
@Suppress("SpellCheckingInspection")
class StoredBookingSetValue7(
 val obj: RealmObjectReference<StoredBooking>,
 val key: Long,
 val value: Any?,
 val updatePolicy: UpdatePolicy,
 val cache: MutableMap<Any, RealmObjectReference<*>>
) : Function1<RealmValue, Any?> {
   override fun invoke(realmValue: RealmValue): Any? {
      val objectPointer: LongPointerWrapper = obj.objectPointer
      val listPointer: LongPointerWrapper = l_2.q(key, objectPointer)
      l_2.m(listPointer)
      // The captured value is cast to RealmValue and then RealmObjectValue, and a null or any
      // other type makes the cast throw. The invoke argument is never read, and the result of
      // insertAll is returned.
      return DateTimeConverter.insertAll(
         RealmObjectQuery.listOperator(
            obj.owner,
            obj.mediator,
            listPointer,
            false,
            false
         ), 0, (value as RealmValue as RealmObjectValue).elementsAsList(), updatePolicy, cache
      )
   }
}
