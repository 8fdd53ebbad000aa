/*
 * Serializable attendee record that converts into a StoredAttendee tied to a venue's partition
 * key.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable
import me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee
import me.daldelia.telnovel.data.network.realm.RealmManager

data class Attendee (
    val firstName: String,
    val lastName: String,
    val email: String?
): Serializable {

    /**
     * The lowercased names are joined with one space, so "AB" and "Cd" give "ab cd"; email may
     * stay null.
     */
    fun getStoredAttende(venueId: Int): StoredAttendee =
        StoredAttendee(
            firstName = firstName,
            lastName = lastName,
            fullNameLowerCase = firstName.lowercase() + " " + lastName.lowercase(),
            email = email,
            _partition = RealmManager.getPartitionKey(venueId)
        )
}
