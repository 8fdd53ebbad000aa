/*
 * Passes the realm_value_t carried by a RealmValue to the native setter for one property of the
 * referenced object; no conversion happens here.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import realmcore.ObjectReference

/** Writes an already converted native value into the property with the given key. */
@Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class StoredLocalizedTextSetValue13(
  private val obj: ObjectReference<StoredLocalizedText>,
  private val `key`: Long
) : Function1<RealmValue, Unit> {
  override fun invoke(provider: RealmValue) {
    setRealmValue(provider.value)
  }

  private fun setRealmValue(realmValue: realm_value_t) {
    // Both the struct's C pointer and the struct itself go to realm_set_value, with the object
    // addressed by its raw pointer.
    realmcJNI.realm_set_value(obj.objectPointer.ptr, key, realm_value_t.getCPtr(realmValue), realmValue, false)
  }
}
