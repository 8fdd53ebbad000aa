/*
 * Mutable property reference over StoredAttendee.fullNameLowerCase.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAttendeeFullNameLowerCaseField :
    MutablePropertyReference1Impl(StoredAttendee::class, "fullNameLowerCase", "getFullNameLowerCase()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoredAttendee).fullNameLowerCase
    }

    /**
     * Stores the value unchanged: no lowercasing or joining of name parts happens here, and a null
     * or non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAttendee).fullNameLowerCase = value as String
    }
}
