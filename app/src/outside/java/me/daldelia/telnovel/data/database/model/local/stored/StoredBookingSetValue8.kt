/*
 * A function object that overwrites a set property of a stored booking. It captures the same five
 * inputs as the list variant but returns Unit.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.l_2
import realmaccess.RealmSingleObjectConverter
import realmaccess.TypedRealmObjectConverter
import realmobject.RealmObjectReference
import realmobject.RealmObjectValue
import realmtypes.RealmValue

// Replaces the native set behind the property: clears it, then adds all new elements.
@Suppress("SpellCheckingInspection")
class StoredBookingSetValue8(
 val obj: RealmObjectReference<StoredBooking>,
 val key: Long,
 val value: Any?,
 val updatePolicy: UpdatePolicy,
 val cache: MutableMap<Any, RealmObjectReference<*>>
) : Function1<RealmValue, Unit> {
   override operator fun invoke(realmValue: RealmValue) {
      val objectPointer: LongPointerWrapper = obj.objectPointer
      val setPointer: LongPointerWrapper = l_2.p(key, objectPointer)
      l_2.g(setPointer)
      // The captured value must be a RealmObjectValue or the cast throws. Its elements go to
      // addAll as a set, together with the update policy and the shared cache. The invoke argument
      // itself is never read.
      TypedRealmObjectConverter.addAll(
         RealmSingleObjectConverter.setOperator(
            obj.owner,
            obj.mediator,
            setPointer,
            false,
            false
         ), (value as RealmValue as RealmObjectValue).elementsAsSet(), updatePolicy, cache
      )
   }
}
