/*
 * Passes the value given at construction, read through asList, to DateTimeConverter.importObject
 * for the property at key. First, l_2.q resolves the property from key and the object's pointer,
 * and l_2.m receives the result. RealmObjectQuery.query then wraps it with the object's realm and
 * owner. importObject's result is returned unchanged.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import I0.RealmObjectQuery
import Q3.RealmObjectReference
import Q3.RealmObjectValue
import h4.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import y0.DateTimeConverter

class CheckInsSpecialSetValue15(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any?>,
) : (RealmValue) -> Any? {

    override fun invoke(realmValue: RealmValue): Any? {
        val pointer = obj.objectPointer
        val wrapper = l_2.q(key, pointer)
        l_2.m(wrapper)
        return DateTimeConverter.importObject(
            RealmObjectQuery.query(obj.realm, obj.owner, wrapper, false, false),
            0,
            (value as RealmObjectValue).asList(),
            updatePolicy,
            cache
        )
    }
}
