/*
 * Mutable property reference over StoredAttendee.lastName, reading and writing the field directly
 * after casting the untyped receiver and value.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAttendeeLastNameField :
    MutablePropertyReference1Impl(StoredAttendee::class, "lastName", "getLastName()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoredAttendee).lastName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAttendee).lastName = value as String
    }
}
