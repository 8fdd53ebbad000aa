/*
 * Links one object into a single property of a managed StoredLocalizedText: invoke reads the value
 * as a RealmModelLink, copies it into the owner's realm with the captured policy and cache if it
 * has no object reference, then converts the reference with a RealmValueWriter and passes it to
 * realm_set_value under the captured key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import model.RealmModelLink
import model.RealmValue
import realm.RealmObjectCopier
import realm.RealmObjectReference
import realm.RealmValueImpl
import app.support.RealmValueWriter
import app.util.ObjectUtils

class StoredLocalizedTextSetValue2 constructor(private val `$obj`: RealmObjectReference<StoredLocalizedText>, private val `$key`: Long, private val policy: UpdatePolicy, private val cache: Map<*, *>) : Function1<RealmValue, Unit> {
  public override fun invoke(realmValue: RealmValue) {
    val obj: RealmObjectReference<StoredLocalizedText> = `$obj`
    val key: Long = `$key`
    // Any RealmValue other than a RealmValueImpl fails this cast with ClassCastException.
    var value: RealmModelLink = (realmValue as RealmValueImpl).asRealmObject(RealmModelLink::class)
    obj.checkValid()
    val reference = ObjectUtils.getObjectReference(value)
    val clazz = obj.classInfo
    // A value that already has an object reference is linked as is only if its classInfo equals
    // the owner's; otherwise IllegalArgumentException is thrown.
    if (reference != null) {
      if (reference.classInfo != clazz) throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
    } else {
      // Unmanaged objects are copied into the realm before they are linked
      value = RealmObjectCopier.copyToRealm(obj.realm, clazz.metadata, value, policy, cache)
    }
    // Looked up again because the copy above may have replaced value.
    val objectReference = ObjectUtils.getObjectReference(value)
    val writer = RealmValueWriter(5)
    val transport = writer.toRealmValue(objectReference)
    // ptr is internal to the interop module
    val objectPointer: Long = obj.pointer.ptr
    y_2.a
    realmcJNI.realm_set_value(objectPointer, key, transport.a, transport, false)
    writer.release()
  }
}
