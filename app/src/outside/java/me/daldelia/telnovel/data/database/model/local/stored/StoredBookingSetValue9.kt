/*
 * A function object that writes one native value into the stored booking property named by the
 * captured key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmobject.RealmObjectReference

@Suppress("SpellCheckingInspection")
class StoredBookingSetValue9(
 val obj: RealmObjectReference<StoredBooking>,
 val key: Long
) : Function1<r_2, Unit> {
   override operator fun invoke(realmValue: r_2) {
      val nativeValue: realm_value_t = realmValue.a
      val objectPointer = obj.objectPointer.ptr
      // static read of the interop class before the native call; the value is not used
      val interopState = y_2.a
      // The object's raw pointer, the key and the argument's wrapped native value go straight to
      // the JNI setter with a fixed false flag, and nothing is returned.
      realmcJNI.realm_set_value(objectPointer, key, nativeValue.a, nativeValue, false)
   }
}
