/*
 * A function object that, when invoked, inserts the elements of value into the list field under
 * key of obj, using a list operator built from obj's mediator and owner. The updatePolicy and
 * cache given at construction are passed through unchanged.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import collections.DateTimeConverter
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import objects.RealmObjectReference
import objects.RealmObjectValue
import operators.RealmObjectQuery
import types.RealmValue

/**
 * Writes the list held by [value] into the list field stored under [key] of [obj].
 */
class StoredChannelSetValue7(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : (RealmValue) -> Any? {
    override fun invoke(realmValue: RealmValue): Any? {
        val listPointer = l_2.q(key, obj.objectPointer)
        l_2.m(listPointer)
        // Elements are inserted starting at index 0, and the cast throws ClassCastException if
        // value is not a RealmObjectValue.
        return DateTimeConverter.insertAll(
            RealmObjectQuery.listOperator(obj.mediator, obj.owner, listPointer, false, false),
            0,
            (value as RealmObjectValue).asList(),
            updatePolicy,
            cache
        )
    }
}
