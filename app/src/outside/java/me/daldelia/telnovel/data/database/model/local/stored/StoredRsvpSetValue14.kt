/*
 * Sets one object-link property of a stored Realm object, packaged as a function that receives the
 * new value. The value must be a RealmObjectValue. If its link is already managed by the same
 * owner as obj, it is used directly. If it is unmanaged, RealmObjectCopier first copies it into
 * obj's writable owner, using the held updatePolicy and cache. The managed reference is then
 * encoded by a RealmValueWriter and written under key with realm_set_value.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmcore.RealmObjectCopier
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import app.support.RealmValueWriter
import realmtypes.RealmModelLink
import realmtypes.RealmValue
import app.util.ObjectUtils

class StoredRsvpSetValue14(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<*, *>
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        val insert: RealmModelLink = (realmValue as RealmObjectValue).getLink(RealmModelLink::class)
        obj.checkValid()
        val objectReference = ObjectUtils.getObjectReference(insert)
        var value: RealmModelLink
        if (objectReference != null) {
            if (objectReference.owner == obj.owner) {
                value = insert
            } else {
                // A managed object from a different owner is refused instead of copied, so the
                // caller has to pass a version fetched in obj's own context.
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            value = RealmObjectCopier.copyOrUpdate(
                obj.realmReference,
                obj.owner.asWritable(),
                insert,
                updatePolicy,
                cache
            )
        }
        val managedReference = ObjectUtils.getObjectReference(value)
        val writer = RealmValueWriter(5)
        val transport = writer.write(managedReference)
        val realmReferencePointer = obj.objectPointer.ptr
        val realmValueTypes = y_2.a
        realmcJNI.realm_set_value(realmReferencePointer, key, transport.a, transport, false)
        writer.close()
    }
}
