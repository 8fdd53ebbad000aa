/*
 * Links another object into a property of the target: an object already managed must share the
 * target's owner, an unmanaged one is copied into the writable realm, and the resulting managed
 * reference is encoded and written natively.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import memory.ValueAllocator
import realmcore.AnyValueImpl
import realmcore.ObjectCopier
import realmcore.ObjectReference
import realmcore.RealmOwner
import realmcore.WritableRealm
import references.ObjectReferences
import types.AnyValue
import types.ObjectModel

/** Stores a linked object in the property, copying it into the realm first when it is not managed yet. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class StoredLocalizedTextSetValue14(
  private val obj: ObjectReference<StoredLocalizedText>,
  private val `key`: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: Map<Any?, Any?>
) : Function1<AnyValue, Unit> {
  override fun invoke(mappedValue: AnyValue) {
    var unmanaged: ObjectModel = (mappedValue as AnyValueImpl).asObject(ObjectModel::class)
    val updatePol: UpdatePolicy = updatePolicy
    val cach: Map<Any?, Any?> = cache
    // Validity is checked before the owner is read and before any copy is made.
    obj.checkValid()
    val objRef = ObjectReferences.referenceOf(unmanaged)
    val owner: RealmOwner = obj.owner
    // Managed objects are linked without copying; one held by a different owner makes require
    // throw IllegalArgumentException with the message below.
    if (objRef != null) {
      require(objRef.owner == owner) {
            "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
          }
    } else {
      val realm: WritableRealm = owner.writableRealm()
      unmanaged = ObjectCopier.copyToRealm(obj.mediator, realm, unmanaged, updatePol, cach)
    }
    // Re-read so the reference points at the managed copy when one was made.
    val managedRef = ObjectReferences.referenceOf(unmanaged)
    val realmValueWriter: ValueAllocator = ValueAllocator(5)
    val realmValue: realm_value_t = realmValueWriter.objectToValue(managedRef)
    realmcJNI.realm_set_value(obj.objectPointer.ptr, key, realm_value_t.getCPtr(realmValue), realmValue, false)
    // The allocator is released only after realm_set_value has consumed realmValue.
    realmValueWriter.free()
  }
}
