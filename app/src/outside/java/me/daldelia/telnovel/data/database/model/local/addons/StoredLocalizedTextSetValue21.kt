/*
 * Writes an already converted value into one property of a StoredLocalizedText: invoke takes the
 * transport held in the r_2 argument's a property and passes it, with the owner's pointer and the
 * captured key, to realm_set_value, with no copy made and no writer created.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realm.RealmObjectReference

class StoredLocalizedTextSetValue21 constructor(private val `$obj`: RealmObjectReference<StoredLocalizedText>, private val `$key`: Long) : Function1<r_2, Unit> {
  public override fun invoke(realmValue: r_2) {
    val transport = realmValue.a
    val obj: RealmObjectReference<StoredLocalizedText> = `$obj`
    val key: Long = `$key`
    // ptr is internal to the interop module
    val objectPointer: Long = obj.pointer.ptr
    y_2.a
    realmcJNI.realm_set_value(objectPointer, key, transport.a, transport, false)
  }
}
