/*
 * Sets a dictionary property from newValue: realm_set_dictionary yields the native dictionary at
 * key, which is emptied, wrapped in a map operator and given every entry of newValue.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.RealmInterop
import operators.MapOperations
import operators.MapOperatorFactory
import realmcore.AnyValueImpl
import realmcore.ObjectReference
import types.AnyValue

/** Replaces the property with a fresh dictionary and puts all new entries into it. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class StoredLocalizedTextSetValue16(
  private val obj: ObjectReference<StoredLocalizedText>,
  private val `key`: Long,
  private val newValue: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: Map<Any?, Any?>
) : Function1<AnyValue, Unit> {
  override fun invoke(`object`: AnyValue) {
    val listWrapper: LongPointerWrapper = obj.objectPointer
    val ptr2: LongPointerWrapper = RealmInterop.realm_set_dictionary(key, listWrapper)
    // Emptying first leaves only newValue's entries after putAll.
    RealmInterop.realm_dictionary_clear(ptr2)
    val objectWrapper = MapOperatorFactory.mapOperator(obj.mediator, obj.owner, ptr2, false, false)
    // updatePolicy and cache pass straight to putAll; a newValue that is not an AnyValueImpl fails
    // the cast.
    MapOperations.putAll(objectWrapper, (newValue as AnyValueImpl).asDictionary(), updatePolicy, cache)
  }
}
