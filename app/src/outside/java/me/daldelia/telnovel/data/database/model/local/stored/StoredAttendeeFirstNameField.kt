/*
 * Property reference object giving get and set access to StoredAttendee.firstName under the name
 * and getter signature passed to the base class.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAttendeeFirstNameField :
    MutablePropertyReference1Impl(StoredAttendee::class, "firstName", "getFirstName()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoredAttendee).firstName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAttendee).firstName = value as String
    }
}
