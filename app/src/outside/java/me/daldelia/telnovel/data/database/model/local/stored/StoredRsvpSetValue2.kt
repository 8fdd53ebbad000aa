/*
 * Builds the setter for one link property of obj: each call turns its RealmValue argument into a
 * managed object in obj's owner and stores a reference to it under key. Both obj and key are fixed
 * at construction, so a single instance always writes to one object and one property.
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

/**
 * Links the stored object to the object held by the value, importing it first when it is unmanaged.
 */
class StoredRsvpSetValue2(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<*, *>
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        val insert: RealmModelLink = (realmValue as RealmObjectValue).getLink(RealmModelLink::class)
        // Validity of obj is checked before the link is inspected or anything is copied.
        obj.checkValid()
        val objectReference = ObjectUtils.getObjectReference(insert)
        var value: RealmModelLink
        if (objectReference != null) {
            if (objectReference.owner == obj.owner) {
                value = insert
            } else {
                // Linking is refused when the managed object has a different owner from obj, even
                // if it is otherwise valid.
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // Only the unmanaged case reaches this call; updatePolicy decides how an existing
            // object with the same identity is handled, and cache is handed to the copier as is.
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
        // Closed only after the native call has consumed the transport the writer produced.
        writer.close()
    }
}
