/*
 * Stores an attendee in Realm with indexed name columns for lookups, and converts it back to the
 * Attendee domain object.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.UUID

import me.daldelia.telnovel.data.model.entities.Attendee

/**
 * Each new instance gets a random UUID key. getAttendee keeps only the names and email, dropping
 * the key, the partition and the lower-case full name.
 */
open class StoredAttendee(
    @PrimaryKey open var _id: String = UUID.randomUUID().toString(),
    @Index open var firstName: String = "",
    @Index open var lastName: String = "",
    @Index open var fullNameLowerCase: String = "",
    open var email: String? = null,
    @Required open var _partition: String = ""
) : RealmObject() {

    /** Get an attendee */
    fun getAttendee() = Attendee(
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email
    )
}
