package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID
import me.daldelia.telnovel.data.network.model.entities.Attendee

/**
 * The attendee of a stored booking. fullNameLowerCase is what the bookings search matches, so it
 * must be set with the names (Attendee.getStoredAttendee does).
 */
class StoredAttendee : RealmObject {
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
    var _partition: String = ""
    var firstName: String = ""
    var lastName: String = ""
    @Index
    var fullNameLowerCase: String = ""
    var email: String? = null

    val attendee: Attendee
        get() = Attendee(firstName, lastName, email)
}
