/*
 * Sets a link property of a managed object to another object. The incoming value is read as a
 * RealmModelLink. If it already has an object reference, that reference must have the same owner
 * as the target. Otherwise the object is first copied into the target's realm with the given
 * update policy and cache. The reference of the resulting object is encoded by a RealmValueWriter
 * and stored under key through realm_set_value, and then the writer is freed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.sync.checkins

import K0.ObjectReferenceUtils
import Q3.RealmObjectCopier
import Q3.RealmObjectReference
import Q3.RealmObjectValue
import app.support.RealmValueWriter
import h4.RealmModelLink
import h4.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class CheckInsSpecialSetValue14(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any?>,
) : (RealmValue) -> Unit {

    override fun invoke(realmValue: RealmValue) {
        var realmObject = (realmValue as RealmObjectValue).asRealmObject(RealmModelLink::class)
        // Checked before any lookup or copy, so a closed target is rejected first.
        obj.checkNotClosed()
        val existing = ObjectReferenceUtils.getObjectReference(realmObject)
        val owner = obj.owner
        if (existing != null) {
            // Managed objects must belong to the same realm version.
            if (existing.owner != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // Do the import.
            realmObject = RealmObjectCopier.copy(
                obj.realm,
                owner.getSchema(),
                realmObject,
                updatePolicy,
                cache,
            )
        }
        // Read again because after a copy realmObject is the new managed instance, not the value
        // passed in.
        val reference = ObjectReferenceUtils.getObjectReference(realmObject)

        val writer = RealmValueWriter(5)
        val rv = writer.writeObject(reference)
        val pointer = obj.objectPointer.ptr
        // Loads the interop class before the native call.
        y_2.a
        realmcJNI.realm_set_value(
            pointer,
            key,
            rv.a,
            rv,
            false
        )
        writer.free()
    }
}
