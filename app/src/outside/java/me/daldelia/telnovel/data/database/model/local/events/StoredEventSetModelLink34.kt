/*
 * Stores, in obj's link field named by key, the object found in the invoked RealmValue. An object
 * lacking an object reference is copied in through ObjectCopier.copyOrUpdate first. An object that
 * has one must share obj's schema. Its reference becomes a native value inside a ScratchBuffer, is
 * written by realmcJNI.realm_set_value, and the buffer is then freed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.events

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realm.ClassInfo
import realm.ObjectCopier
import realm.ObjectSchema
import realm.RealmObjectReference
import realm.RealmObjectValue
import support.ScratchBuffer
import types.RealmModelLink
import types.RealmValue
import app.util.ObjectUtils

class StoredEventSetModelLink34 : Function1<RealmValue, Unit> {
    
    private val obj: RealmObjectReference
    private val key: Long
    private val updatePolicy: UpdatePolicy
    private val cache: MutableMap<Any, Any>
    constructor(obj: RealmObjectReference, key: Long, updatePolicy: UpdatePolicy, cache: MutableMap<Any, Any>){
        this.obj = obj
        this.key = key
        this.updatePolicy = updatePolicy
        this.cache = cache
    }
    
    override fun invoke(realmValue: RealmValue): Unit {
        val obj: RealmObjectReference = this.obj
        val key: Long = this.key
        var link: RealmModelLink? = (realmValue as RealmObjectValue).getModelLink(RealmModelLink::class)
        // This precedes both the schema check and the copy, so an error here stops the call before
        // any copying happens.
        obj.checkValid()
        val linkReference: RealmObjectReference? = ObjectUtils.getObjectReference(link)
        val schema: ObjectSchema = obj.schema
        if (linkReference != null) {
            // The comparison uses != (equals). A link with a reference is written only if its
            // schema equals obj's; otherwise the call throws IllegalArgumentException.
            if (linkReference.schema != schema) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        }
        else {
            // Not managed yet: copy it in before linking to it
            val classInfo: ClassInfo = schema.getClassInfo()
            // Reassigning link makes the following reference lookup see the copy. Every call on
            // this instance uses the one cache map from the constructor.
            link = ObjectCopier.copyOrUpdate(obj.mediator, classInfo, link, updatePolicy, cache)
        }
        val managedReference: RealmObjectReference? = ObjectUtils.getObjectReference(link)
        val scratchBuffer: ScratchBuffer = ScratchBuffer(5)
        val value: realm_value_t = scratchBuffer.toRealmValue(managedReference)
        val objectPointer: Long = obj.pointer.ptr
        // Ensures the interop class is initialised before the native call
        val interopState = y_2.a
        realmcJNI.realm_set_value(objectPointer, key, value.a, value, false)
        scratchBuffer.free()
    }
}
