/*
 * Second property reference bound to StoredAttendee._id, with the same name, signature and
 * behaviour as StoredAttendeeIdField, so writes through either change the same property.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAttendeePrimaryKeyField :
    MutablePropertyReference1Impl(StoredAttendee::class, "_id", "get_id()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoredAttendee)._id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAttendee)._id = value as String
    }
}
