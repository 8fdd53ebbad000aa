/*
 * Property reference for StoredAttendee._id; get and set cast the receiver, so anything other than
 * a StoredAttendee throws ClassCastException.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAttendeeIdField :
    MutablePropertyReference1Impl(StoredAttendee::class, "_id", "get_id()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoredAttendee)._id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAttendee)._id = value as String
    }
}
