/*
 * Points one StoredAttendee property at a RealmModelLink. Each invoke converts the RealmValue,
 * rejects managed links from another owner, copies unmanaged ones into obj's realm using
 * updatePolicy and cache, then writes the link's reference as a transport through realm_set_value
 * and frees the writer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmcore.ObjectImporter
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import app.support.RealmValueWriter
import realmtypes.RealmModelLink
import realmtypes.RealmValue
import app.util.ObjectUtils

class StoredAttendeeLinkSetter2(
    private val obj: RealmObjectReference<StoredAttendee>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<RealmModelLink, RealmModelLink>
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // The cast throws ClassCastException for any value that is not a RealmObjectValue, so
        // nothing is written in that case.
        var link = (realmValue as RealmObjectValue).asRealmObject(RealmModelLink::class)
        obj.checkValid()
        val linkReference = ObjectUtils.realmObjectReferenceOf(link)
        val owner = obj.owner
        if (linkReference != null) {
            // An owner mismatch means the link comes from a different realm instance or version,
            // so the call throws instead of linking it.
            if (linkReference.owner != owner) {
                throw IllegalArgumentException(
                    "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                )
            }
        } else {
            // Unmanaged objects are copied into the realm before they are linked
            link = ObjectImporter.copyToRealm(obj.mediator, owner.asLiveReference(), link, updatePolicy, cache)
        }
        val writer = RealmValueWriter(5)
        val transport = writer.realmObjectTransport(ObjectUtils.realmObjectReferenceOf(link))
        val objectPointer = obj.objectPointer.ptr
        // Reading y_2.a makes sure that class is initialised before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, transport.a, transport, false)
        // Runs after the native write, since the transport built by this writer must still exist
        // while realm_set_value uses it.
        writer.free()
    }
}
