/*
 * A Realm-persisted buyer record. Its init block copies the constructor arguments into private
 * fields, explicit accessors read and change them, and getBuyer converts the record to the plain
 * Buyer model. Every constructor parameter has a default, so Kotlin also emits the no-argument
 * constructor Realm uses to create instances.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import me.daldelia.telnovel.data.model.entities.Buyer

open class StoredBuyer(
    firstName: String = "",
    lastName: String = "",
    _id: String = "",
    _partition: String = "",
    profileImageUrl: String? = null,
) : RealmObject() {

    @PrimaryKey
    private var _id: String = ""

    @Required
    private var _partition: String = ""

    fun get_id(): String {
        return _id
    }

    fun set_id(_id: String) {
        this._id = _id
    }

    fun get_partition(): String {
        return _partition
    }

    fun set_partition(_partition: String) {
        this._partition = _partition
    }

    private var firstName: String = ""

    private var lastName: String = ""

    private var profileImageUrl: String? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the defaults above and the arguments replace them. A field declared below this block
     * would have its initializer reset it.
     */
    init {
        this.firstName = firstName
        this.lastName = lastName
        this._id = _id
        this._partition = _partition
        this.profileImageUrl = profileImageUrl
    }

    fun getFirstName(): String {
        return firstName
    }

    fun setFirstName(firstName: String) {
        this.firstName = firstName
    }

    fun getLastName(): String {
        return lastName
    }

    fun setLastName(lastName: String) {
        this.lastName = lastName
    }

    fun getProfileImageUrl(): String? {
        return profileImageUrl
    }

    fun setProfileImageUrl(profileImageUrl: String?) {
        this.profileImageUrl = profileImageUrl
    }

    /**
     * Maps _id to id and copies the name and image fields; _partition is not carried into Buyer.
     */
    fun getBuyer(): Buyer {
        return Buyer(
            firstName = firstName,
            lastName = lastName,
            id = _id,
            profileImageUrl = profileImageUrl
        )
    }
}
