// ptr is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.addons

import B4.KCallableLike
import K0.ObjectUtils
import Q3.RealmClassInfo
import Q3.RealmClassSchema
import Q3.RealmObjectCopier
import Q3.RealmObjectReference
import Q3.RealmObjectValue
import app.support.RealmValueWriter
import h4.RealmModelLink
import h4.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Stores a link in column $key of the StoredAddon behind $obj. A target with no object reference
 * is first copied into $obj.realm with $updatePolicy and $cache.
 */
public class StoredAddonSetValue10(
    private val `$obj`: RealmObjectReference<StoredAddon>,
    private val `$key`: Long,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: Map<Any?, Any?>
) : Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue) {
        // The argument must be a RealmObjectValue, or this cast throws ClassCastException before
        // anything is written.
        val modelLink: RealmModelLink = (realmValue as RealmObjectValue).asObject(
            RealmModelLink::class as KCallableLike
        )
        var obj: RealmModelLink = modelLink
        val updatePolicy: UpdatePolicy = `$updatePolicy`
        val cache: Map<Any?, Any?> = `$cache`
        `$obj`.checkValid()
        val objectReference = ObjectUtils.getObjectReference(obj)
        val classInfo: RealmClassInfo = `$obj`.classInfo
        if (objectReference != null) {
            // A target that has a reference is linked without copying only when its classInfo
            // equals the owner's; any other classInfo ends in IllegalArgumentException.
            if (objectReference.classInfo != classInfo) {
                throw IllegalArgumentException(
                    "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                )
            }
        } else {
            // A null reference sends the target through copyOrUpdate. For example, a new
            // RealmModelLink is copied into the owner's realm, and the copy, not the original, is
            // linked.
            val schema: RealmClassSchema = classInfo.schema()
            obj = RealmObjectCopier.copyOrUpdate(`$obj`.realm, schema, obj, updatePolicy, cache)
        }
        // Read again because obj may now be the copy that copyOrUpdate returned.
        val objectReference2 = ObjectUtils.getObjectReference(obj)
        val realmValueWriter: RealmValueWriter = RealmValueWriter(5)
        val realmValue2: realm_value_t = realmValueWriter.writeObject(objectReference2)
        realmcJNI.realm_set_value(`$obj`.pointer.ptr, `$key`, realmValue2.a, realmValue2, false)
        // Closed only after realm_set_value has returned, since realmValue2 came from this writer.
        realmValueWriter.close()
    }
}
