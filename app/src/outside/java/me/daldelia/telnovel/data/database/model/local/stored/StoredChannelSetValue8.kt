/*
 * A function object that, when invoked, adds the contents of value's container to the container
 * field under key of obj, using a container operator built from obj's mediator and owner. The
 * updatePolicy and cache are passed through unchanged.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import objects.RealmObjectReference
import objects.RealmObjectValue
import operators.CurrencyFormatter
import operators.DialogFactory
import types.RealmValue

/**
 * Writes the container held by [value] into the container field stored under [key] of [obj].
 */
class StoredChannelSetValue8(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any?, Any?>
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        val containerPointer = l_2.p(key, obj.objectPointer)
        l_2.g(containerPointer)
        // Unlike the list setter, this returns nothing. The cast throws ClassCastException if
        // value is not a RealmObjectValue.
        CurrencyFormatter.addAll(
            DialogFactory.containerOperator(obj.mediator, obj.owner, containerPointer, false, false),
            (value as RealmObjectValue).asContainer(),
            updatePolicy,
            cache
        )
    }
}
