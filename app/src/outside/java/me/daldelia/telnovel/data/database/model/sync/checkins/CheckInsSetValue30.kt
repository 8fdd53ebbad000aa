/*
 * Sets a link field at key on obj. The incoming RealmValue is cast to RealmObjectValue and read as
 * a RealmModelLink. The link is brought into obj's realm, encoded by a RealmValueWriter and passed
 * to realmcJNI.realm_set_value. A link whose reference points to another realm raises
 * IllegalArgumentException. A link with no reference is first copied by ObjectCopier.copyOrUpdate
 * with obj's mediator, the realm's class info, updatePolicy and cache. The file-level Suppress
 * allows the interop calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmcore.ObjectCopier
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import realmtypes.RealmModelLink
import realmtypes.RealmValue
import app.support.RealmValueWriter
import app.util.ObjectUtils

class CheckInsSetValue30(
    private val obj: RealmObjectReference,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (RealmValue) -> Unit {

    override fun invoke(realmValue: RealmValue) {
        var value = (realmValue as RealmObjectValue).getLink(RealmModelLink::class)
        obj.checkValid()
        val objectReference = ObjectUtils.getObjectReference(value)
        val realm = obj.realm
        // A managed object must belong to this realm; an unmanaged one is copied in first
        if (objectReference != null) {
            if (objectReference.realm != realm) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            val classInfo = realm.getClassInfo()
            value = ObjectCopier.copyOrUpdate(obj.mediator, classInfo, value, updatePolicy, cache)
        }
        // The reference is read again since the copy branch may have replaced value; for a link
        // that already had a reference it equals objectReference.
        val newReference = ObjectUtils.getObjectReference(value)
        val writer = RealmValueWriter(5)
        val transport = writer.write(newReference)
        val objectPointer = obj.objectPointer.ptr
        val memAllocator = y_2.a
        realmcJNI.realm_set_value(objectPointer, key, transport.a, transport, false)
        // transport came from writer, so free is called only after realm_set_value has taken it.
        writer.free()
    }
}
