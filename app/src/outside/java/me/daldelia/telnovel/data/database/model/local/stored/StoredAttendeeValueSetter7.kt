/*
 * Turns a write of an object-typed value into a function of a RealmValue, whose argument is
 * ignored. A handle built from obj's fields and key, after passing through l_2.m, goes to
 * DateTimeConverter.I with the converted value, update policy and shared cache, and the result is
 * returned.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import realmaccess.RealmObjectQuery
import realmobjects.RealmObjectReference
import realmobjects.RealmObjectValue
import realmvalues.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmconvert.DateTimeConverter

class StoredAttendeeValueSetter7(
    private val obj: RealmObjectReference,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : (RealmValue) -> Any? {
    /**
     * value must be a RealmObjectValue at run time, or the cast throws ClassCastException before
     * any call is made.
     */
    override fun invoke(realmValue: RealmValue): Any? =
        DateTimeConverter.I(
            RealmObjectQuery.q(
                obj.l,
                obj.k,
                l_2.q(key, obj.m).also(l_2::m),
                false,
                false
            ),
            0,
            (value as RealmValue as RealmObjectValue).g(),
            updatePolicy,
            cache
        )
}
