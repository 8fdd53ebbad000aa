/*
 * Rewrites a list property: realm_set_list installs a list at the key on the object, which is then
 * cleared and refilled from newValue through a list operator.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.RealmInterop
import lists.ListOperations
import operators.ListOperatorFactory
import realmcore.AnyValueImpl
import realmcore.ObjectReference
import types.AnyValue

/** Replaces the property with a fresh list and inserts the new elements from index 0. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class StoredLocalizedTextSetValue11(
  private val obj: ObjectReference<StoredLocalizedText>,
  private val `key`: Long,
  private val newValue: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: Map<Any?, Any?>
) : Function1<AnyValue, Any?> {
  override fun invoke(pointer: AnyValue): Any? {
    val linkPointer: LongPointerWrapper = this.obj.objectPointer
    val ptr2: LongPointerWrapper = RealmInterop.realm_set_list(key, linkPointer)
    // Clearing before inserting at index 0 makes the property hold exactly newValue's elements, in
    // order, rather than adding to earlier ones.
    RealmInterop.realm_list_clear(ptr2)
    val objectWrapper = ListOperatorFactory.listOperator(this.obj.mediator, this.obj.owner, ptr2, false, false)
    // Returns whatever insertAll returns; updatePolicy and cache go through unchanged.
    return ListOperations.insertAll(objectWrapper, 0, (newValue as AnyValueImpl).asList(), updatePolicy, cache)
  }
}
