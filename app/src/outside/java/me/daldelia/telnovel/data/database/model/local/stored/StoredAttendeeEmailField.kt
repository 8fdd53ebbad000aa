/*
 * Mutable property reference that reads and writes StoredAttendee.email through direct casts
 * rather than reflection.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAttendeeEmailField :
    MutablePropertyReference1Impl(StoredAttendee::class, "email", "getEmail()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoredAttendee).email
    }

    /**
     * Throws before writing if value is null or not a String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAttendee).email = value as String
    }
}
